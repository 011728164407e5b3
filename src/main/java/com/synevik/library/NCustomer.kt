/*
 * Holds a customer record that Gson reads from JSON, with each property bound to a key by
 * SerializedName. CustomerMapper copies a subset of these fields into an HcUserModel.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use.
 * Keys missing from the JSON keep these defaults; for example, tags stays an empty list. lastSeen
 * also accepts the key last_seen.
 */
data class NCustomer (
    @SerializedName("id") val id: Int = -1,
    @SerializedName("name") val name: String? = null,
    @SerializedName("telegramUsername") val telegramUsername: String? = null,
    @SerializedName("telegramBotUsername") val telegramBotUsername: String? = null,
    @SerializedName("deviceId") val deviceId: Int = 0,
    @SerializedName("lastOpenedChatId") val lastOpenedChatId: Int? = null,
    @SerializedName("generatedName") val generatedName: String? = null,
    @SerializedName("email") val email: String = "",
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("company") val company: String? = null,

    @SerializedName("phone") val phone: String? = null,
    @SerializedName("securityHash") val securityHash: String? = null,
    @SerializedName("firstSeen") val firstSeen: TimeData? = null,
    @SerializedName("tags") val tags: List<Int> = emptyList(),

    @SerializedName("createdWith") val createdWith: String = "",
    @SerializedName("hostname") val hostname: Any? = Any(),
    @SerializedName("country") val country: String? = null,
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("region") val region: String = "",
    @SerializedName("regionCode") val regionCode: String = "",
    @SerializedName("city") val city: String? = null,
    @SerializedName("locale") val locale: String = "",

    @SerializedName(value = "lastSeen", alternate = ["last_seen"])
    val lastSeen: String? = null,

    @SerializedName("firstLaunch") val firstLaunch: String? = null,
    @SerializedName("blocked") val isBlocked: Boolean = false,
    @SerializedName("unsubscribed") val isUnsubscribed: Boolean = false,
    @SerializedName("online") val online: Boolean? = null,

    @SerializedName("hasChats") val hasChats: Boolean? = null,
    @SerializedName("links") val links: CustomerLinks = CustomerLinks()
) {

    // Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
    @SerializedName("color")
    var color: String? = null
        // The private setter leaves Gson's reflective field writes as the only outside way to set
        // it.
        private set

}
