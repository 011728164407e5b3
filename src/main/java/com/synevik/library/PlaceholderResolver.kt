/*
 * Picks a placeholder strategy for a piece of text, runs it, and reads back the strategy's
 * resulting text. The strategy is chosen by the category's placeholder type, or the system
 * strategy is used for TECH senders. Both methods call toMessages and then getText on the same
 * strategy field, so the text read back comes from the strategy's state after that call.
 */
package com.synevik.library

internal class PlaceholderResolver(
    private val booleanParserPlaceholderStrategy: TextReplacementFormatter,
    private val dateParserPlaceholderStrategy: DatePlaceholderStrategy,
    private val systemParserPlaceholderStrategy: SystemPlaceholderStrategy,
    private val defaultParserPlaceholderStrategy: DefaultPlaceholderStrategy
) {
    /**
     * Always runs as CUSTOMER with no message and drops the parts toMessages returns. A null
     * category, or any type besides BOOLEAN and DATE, uses the default strategy.
     */
    fun resolveText(
        text: String,
        category: Message.ItemCategory?
    ): String {
        val processor = when (category?.getPlaceholderType()) {
            Message.WorkflowReplyData.PlaceholderType.BOOLEAN -> booleanParserPlaceholderStrategy
            Message.WorkflowReplyData.PlaceholderType.DATE -> dateParserPlaceholderStrategy
            else -> defaultParserPlaceholderStrategy
        }

        processor.toMessages(
            role = Message.Role.CUSTOMER,
            text = text, message = null
        )

        return processor.getText()
    }

    fun resolveParts(
        currentMessage: Message,
        text: String,
        role: Message.ItemSender,
        category: Message.ItemCategory?
    ): List<EmbedItem> {
        // TECH senders get the system strategy whatever the category; other senders choose as in
        // resolveText.
        val processor = when {
            role == Message.ItemSender.TECH -> systemParserPlaceholderStrategy
            else -> when (category?.getPlaceholderType()) {
                Message.WorkflowReplyData.PlaceholderType.BOOLEAN -> booleanParserPlaceholderStrategy
                Message.WorkflowReplyData.PlaceholderType.DATE -> dateParserPlaceholderStrategy
                else -> defaultParserPlaceholderStrategy
            }
        }

        // Role is found by the sender enum's name, so each ItemSender name used here must also
        // exist as a Role name.
        val resolvedParts = processor.toMessages(
            role = Message.Role.fromString(role.name),
            text = text, message = currentMessage
        )

        // Overwrites the message's text in place, a side effect callers see besides the returned
        // parts.
        currentMessage.text = processor.getText()

        return resolvedParts
    }
}
