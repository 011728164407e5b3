/*
 * Gson-mapped record whose fields all default to 0; the empty companion gives extensions a place
 * to attach to NBroadcast.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class NBroadcast(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("sendingType") val sendingType: Int = 0,
    @SerializedName("chat") private val broadcastChat: Int = 0
) {

    companion object
}
