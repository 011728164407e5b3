package com.synevik.library

import com.google.gson.annotations.SerializedName

/** Who is typing in a chat (typingInsight[...]). */
class TypingEventData(@SerializedName("user") val user: MessageRequest2? = null)
