package com.synevik.library

import com.google.gson.annotations.SerializedName

/** Messages of a chat changed; isAdded marks them read (the socket's message[...].changed). */
class MessageChangedData(
    @SerializedName("chat") val chatId: Int = -1,
    @SerializedName("ids") val ids: List<Int> = emptyList(),
    @SerializedName("read") val isAdded: Boolean = false,
)
