/*
 * Decides whether a conversation's size exceeds a fixed limit and whether this RenderRule is
 * currently available.
 */
package com.synevik.library

internal class BadgeRule(settingsStorage: AppSettings) : RenderRule {

    companion object {
        private const val UNREAD_MESSAGES_LIMIT = 100
    }

    override fun isOverLimit(conversation: Conversation): Boolean {
        // Both sides must exceed UNREAD_MESSAGES_LIMIT, and a non-Exact size counts as
        // Int.MAX_VALUE. So Exact height 150 with a non-Exact width gives true, and Exact width
        // 100 gives false.
        return ((conversation.height as? SizeValue.Exact)?.value ?: Int.MAX_VALUE) > UNREAD_MESSAGES_LIMIT &&
                ((conversation.width as? SizeValue.Exact)?.value ?: Int.MAX_VALUE) > UNREAD_MESSAGES_LIMIT
    }

    override fun isAvailable(): Boolean {
        return ResourceMonitor.hasCapacity(null)
    }
}
