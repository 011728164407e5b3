package com.synevik.library

import com.google.gson.annotations.SerializedName

/** A chat added or deleted, as the socket's chat[...].added / .deleted events send it. */
class DraftMessage2(@SerializedName("id") val chatId: Int = -1)
