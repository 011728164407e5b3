package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * Gson model for customer and chat attributes, with each property bound to a dotted JSON key
 * through SerializedName. Every parameter has a default, so Kotlin also emits a no-argument
 * constructor, and keys missing from the JSON keep these defaults.
 */
data class NCustomerDefaultAttributes(
    @SerializedName("customer.name")
    val customerName: String = "",
    @SerializedName("customer.country")
    val customerCountry: String = "",
    @SerializedName("customer.countryCode")
    val customerCountryCode: String = "",
    @SerializedName("customer.region")
    val customerRegion: String = "",
    @SerializedName("customer.city")
    val customerCity: String = "",
    @SerializedName("customer.avatar")
    val customerAvatar: Any? = Any(),
    @SerializedName("customer.tagsData")
    val customerTagsData: List<NTag> = listOf(),
    @SerializedName("chats.status")
    val chatsStatus: Int = 0,
    @SerializedName("chats.lastMessageText")
    val chatsLastMessageText: String = ""
)
