/*
 * Gson model for a deleted-message socket event; absent fields default to zero or null.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

internal data class MessagesSocketDeleted(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("chat")
    val chat: Int = 0,

    @SerializedName("lastMessage")
    val lastMessage: ChatMessage? = null
)
