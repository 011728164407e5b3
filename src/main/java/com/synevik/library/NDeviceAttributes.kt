package com.synevik.library

/**
 * Every field defaults to an empty string, so none is ever null when omitted.
 */
data class NDeviceAttributes(
    @JsonField("secret") private val secret: String = "",
    @JsonField("country") private val country: String = "",
    @JsonField("city") private val city: String = "",
    @JsonField("push_token") private val pushToken: String = ""
)
