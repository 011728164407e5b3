package com.synevik.library

import com.google.gson.annotations.SerializedName

/** A chat's unread count (chat[...].unreadMessagesCount). */
class UnreadMessagesCountEventData(
    @SerializedName("id") val id: Int = -1,
    @SerializedName("unreadMessagesCount") val unreadCount: Int = 0,
)
