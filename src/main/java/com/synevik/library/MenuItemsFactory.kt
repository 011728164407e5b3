/*
 * Maps a message's type to the menu actions it offers, as a new list on each call.
 */
package com.synevik.library

/** The default actions of a message's menu, by the message's type. */
object MenuItemsFactory {
    fun create(type: MessageType2, includeBack: Boolean, includeClose: Boolean): List<ActionItem> {
        // The first flag that holds wins, in this order. A type marked both text and image gets
        // only copy, and a type with none of these flags gets an empty menu.
        val actions = when {
            type.isText -> listOf(ActionItem.ActionType.COPY)
            type.isFile -> listOf(ActionItem.ActionType.DOWNLOAD_FILE, ActionItem.ActionType.SHARE)
            type.isImage -> listOf(ActionItem.ActionType.OPEN_PREVIEW_IMAGE, ActionItem.ActionType.SHARE)
            type.isVideo -> listOf(ActionItem.ActionType.OPEN_LINK, ActionItem.ActionType.COPY_LINK)
            type.isKbItem -> listOf(ActionItem.ActionType.OPEN_LINK, ActionItem.ActionType.COPY_LINK)
            else -> emptyList()
        }
        // Each action becomes its item through forAction, in the same order.
        return actions.map { ActionItem.forAction(it) }
    }
}
