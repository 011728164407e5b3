package com.synevik.library

import com.google.gson.annotations.SerializedName

/** The number of the customer's chats with unread messages. */
data class UnreadChatsData(
    @SerializedName("count") val data: Int = 0,
)
