/*
 * Gson-mapped device record read from the JSON names type, id and attributes, each with a default
 * value.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class NDeviceData(
    @SerializedName("type") private val type: String = "",
    @SerializedName("id") val id: Int = 0,
    @SerializedName("attributes") private val attributes: NDeviceAttributes = NDeviceAttributes()
)
