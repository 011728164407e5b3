package com.synevik.library

/** The plain strategy: the text split into its parts (text, images, videos ...) as written. */
internal open class DefaultPlaceholderStrategy : PlaceholderProcessor {

    /**
     * The text stays empty until the first formatMessage call, and afterwards holds the last text
     * shown.
     */
    private var text: String = ""

    override fun toMessages(role: Message.Role, text: String, message: Message?): List<EmbedItem> =
        formatMessage(role, text, message)

    /** The parts of [text]; the text they show is kept for getText. */
    open fun formatMessage(role: Message.Role, text: String, msg: Message?): List<EmbedItem> {
        // A subclass that overrides this without calling super must call logReplacement, or
        // getText keeps returning the previous text.
        this.text = text
        // When parseEmbeds finds no parts, the whole text becomes one text part.
        return MessageClassifier.parseEmbeds(text, role) ?: listOf(EmbedItem.TextContent(text))
    }

    /** Records the text a strategy showed instead of the one given. */
    protected fun logReplacement(text: String) {
        // The instance holds only one text, so when it serves several messages, getText returns
        // the latest.
        this.text = text
        Logger.d("PlaceholderStrategy", text)
    }

    override fun getText(): String = text
}
