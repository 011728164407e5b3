package com.synevik.library

/**
 * Every field has a default, so absent fields stay 0 or null.
 */
internal data class MessagesSocketDeleted(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("chat")
    val chat: Int = 0,

    @SerializedName("lastMessage")
    val lastMessage: ChatMessage? = null
)
