package com.synevik.library

/**
 * Dotted serial names map to the flat attribute keys; absent keys take the defaults.
 * customerAvatar defaults to a new Any(), not null.
 */
data class NCustomerDefaultAttributes(
    @SerialName("customer.name")
    val customerName: String = "",
    @SerialName("customer.country")
    val customerCountry: String = "",
    @SerialName("customer.countryCode")
    val customerCountryCode: String = "",
    @SerialName("customer.region")
    val customerRegion: String = "",
    @SerialName("customer.city")
    val customerCity: String = "",
    @SerialName("customer.avatar")
    val customerAvatar: Any? = Any(),
    @SerialName("customer.tagsData")
    val customerTagsData: List<NTag> = listOf(),
    @SerialName("chats.status")
    val chatsStatus: Int = 0,
    @SerialName("chats.lastMessageText")
    val chatsLastMessageText: String = ""
)
