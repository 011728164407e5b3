package com.synevik.library

import com.google.gson.annotations.SerializedName

/** A chat's change as the socket's chat[...].changed event sends it. */
class ChatChangedData(
    @SerializedName("id") val chatId: Int = -1,
    @SerializedName("state") val state: String? = null,
    @SerializedName("lastMessage") val message: AttachmentInfo? = null,
)
