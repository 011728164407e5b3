package com.synevik.library

/**
 * Message formatter that swaps a whole message for a configured replacement text.
 */
internal class TextReplacementFormatter(
    private val textReplacementData: Map<String, String>
) : DefaultPlaceholderStrategy() {

    /**
     * If the default formatting starts with text that is a key in the map, for example "hi" mapped
     * to "Hello", the result is a single TextContent "Hello"; otherwise the default result is
     * returned unchanged.
     */
    override fun formatMessage(
        role: Message.Role,
        text: String,
        msg: Message?
    ): List<EmbedItem> {
        val message = super.formatMessage(role, text, msg)
        val srcMessage = (message.firstOrNull() as? EmbedItem.TextContent)?.text
        val result = srcMessage?.let { textReplacementData[it] }
        logReplacement(result ?: text)
        return result?.let { listOf(EmbedItem.TextContent(it)) } ?: message
    }
}
