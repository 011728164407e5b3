/*
 * Gson model of device attributes, where each field serializes under its annotated JSON key and
 * defaults to an empty string.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class NDeviceAttributes(
    @SerializedName("secret") private val secret: String = "",
    @SerializedName("country") private val country: String = "",
    @SerializedName("city") private val city: String = "",
    @SerializedName("push_token") private val pushToken: String = ""
)
