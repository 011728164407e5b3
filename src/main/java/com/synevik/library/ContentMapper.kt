/*
 * Turns a list of ContentBlock nodes into MessageChunk values for display. Each top-level node is
 * mapped by its BlockType, and nodes that yield null are dropped before the per-node lists are
 * flattened in input order. A BLOCK node joins its children into one markdown string and hands
 * that string to MarkdownParser. In that string, text has its placeholders resolved and style
 * markers added, code is put in backticks and links use the bracket form. BLOCKQUOTE nodes recurse
 * through the same mapping with the same category.
 */
package com.synevik.library

internal class ContentMapper(private val textParserFactory: PlaceholderResolver) {

    /**
     * A null code value gives null. Inline true gives single backticks, while false or null gives
     * triple backticks with no line breaks, e.g. "x" becomes "```x```".
     */
    private fun wrapCode(code: String?, inline: Boolean?): String? = code?.run {
        when {
            inline == true -> "`$this`"
            else -> "```$this```"
        }
    }


    private fun applyStyles(text: String, styles: String?): String {

        // Null or blank styles return the text unchanged, surrounding spaces included.
        if (styles == null || styles.isBlank()) return text
        // Leading and trailing whitespace is cut off and put back outside the markers, so "  hi "
        // with style "b" becomes "  **hi** " rather than "**  hi **".
        val startIndex = text.indexOfFirst { it.isWhitespace().not() }
        val endIndex = text.indexOfLast { it.isWhitespace().not() }
        val startSpaces = if (startIndex != -1) text.substring(0, startIndex) else ""
        val endSpaces = if (startIndex != -1) text.substring(endIndex + 1, text.length) else ""

        val sb = StringBuilder(text.trim())
        // Each style letter wraps everything built so far, so later letters end up outermost: "ib"
        // on "x" gives "*x*" and then "***x***". Unknown letters are ignored, and a repeated
        // letter wraps again.
        for (i in 0 until styles.length) {
            when {
                styles[i] == 'i' -> {
                    sb.insert(0, "*")
                    sb.append("*")
                }
                styles[i] == 'b' -> {
                    sb.insert(0, "**")
                    sb.append("**")
                }
                styles[i] == 's' -> {
                    sb.insert(0, "~~")
                    sb.append("~~")
                }
            }
        }

        sb.insert(0, startSpaces)
        sb.append(endSpaces)

        return sb.toString()
    }

    private fun formatLink(title: String?, nodes: List<ContentBlock>?): String {
        // A null link gives an empty string, so the link adds nothing to the joined text.
        if (title == null) return ""

        // Only the first child's text is used as the label; without one the link target doubles as
        // the label, e.g. "[u](u)".
        val titleChildren: ContentBlock? = nodes?.firstOrNull()
        val titleName = titleChildren?.text ?: title

        return "[$titleName]($title)"
    }

    private fun parseTextBlock(node: ContentBlock, category: ChatMessage.ItemCategory?): List<MessageChunk>? {
        // Children are concatenated with no separator. A null children list makes the method
        // return null, so the caller drops the node.
        val content =
            node.children
                ?.joinToString(separator = "") { block ->
                    val value =
                        when (MessageType.fromType(block.type)) {
                            MessageType.TEXT -> {
                                val text = block.text ?: ""
                                // Placeholders are resolved with the message category before
                                // styling, so the markers wrap the resolved text.
                                val replacedText = textParserFactory.resolveText(text, category)
                                applyStyles(replacedText, block.styles)
                            }
                            MessageType.CODE -> wrapCode(block.code, block.inlineCode) ?: ""
                            MessageType.LINK -> formatLink(block.link, block.children)
                        }
                    value.toString()
                }
                ?: return null

        // The whole joined markdown is parsed in one pass, always with CUSTOMER as the sender.
        return MarkdownParser.parse(content, Message.ItemSender.CUSTOMER)
    }

    private fun parseBlock(node: ContentBlock, category: ChatMessage.ItemCategory?): List<MessageChunk>? {
        // A null result drops the node. NONE, a missing image, missing children or a missing
        // article id give null, while missing text or code give an empty list. Either way the node
        // contributes no chunks after flattening.
        return when (BlockType.fromType(node.type)) {
            BlockType.NONE -> null
            BlockType.TEXT -> listOf(MessageChunk.TextContent(node.text ?: return emptyList()))
            BlockType.BLOCK -> parseTextBlock(node, category)
            // Code text becomes a CaptionContent chunk, and an image value becomes a ButtonContent
            // chunk.
            BlockType.CODE -> listOf(MessageChunk.CaptionContent(node.code ?: return emptyList()))
            BlockType.IMAGE -> listOf(MessageChunk.ButtonContent(node.image ?: return null))
            // Children are parsed recursively with the same category, skipping those that yield
            // null, and are flattened into a single ListContent.
            BlockType.BLOCKQUOTE ->
                listOf(
                    MessageChunk.ListContent(
                        node.children?.mapNotNull { parseBlock(it, category) }?.flatten()
                            ?: return null
                    )
                )
            BlockType.KNOWLEDGE_BASE ->
                listOf(MessageChunk.ArticleContent(Message.ArticleSource(node.articleId?.toInt() ?: return null)))
        }
    }


    /**
     * Applies the shared category to every block, drops null results and flattens the lists,
     * keeping input order.
     */
    suspend fun convertItems(
        input: Pair<List<ContentBlock>, ChatMessage.ItemCategory?>,
    ): List<MessageChunk> {
        return input.first.mapNotNull { parseBlock(it, input.second) }.flatten()
    }

    /**
     * The category defaults to null, and that null is passed on to the placeholder resolver
     * unchanged.
     */
    suspend fun convert(list: List<ContentBlock>, category: ChatMessage.ItemCategory? = null): List<MessageChunk> {
        return convertItems(list to category)
    }
}
