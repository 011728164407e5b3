/*
 * Gson-mapped link data: an optional device id and a list of tag ids defaulting to empty.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class CustomerLinks(
    @SerializedName("device") val device: Int? = null,
    @SerializedName("tags") val tags: List<Int> = emptyList()
) {
    override fun toString(): String = "NCustomerLinks(device=$device, tags=$tags)"
}
