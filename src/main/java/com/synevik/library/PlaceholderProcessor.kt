package com.synevik.library

/** Turns a message's text into the parts shown for it, keeping the text it resolved last. */
interface PlaceholderProcessor {
    /**
     * Calls are stateful: getText answers only for the latest toMessages call. message may be
     * null.
     */
    fun toMessages(role: Message.Role, text: String, message: Message?): List<EmbedItem>

    /** The text as the last toMessages call resolved it. */
    fun getText(): String
}
