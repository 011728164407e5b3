/*
 * Builds the lists of ActionItem entries offered for messages, ending a chat and attachments. Each
 * builder wraps ActionType values with ActionItem.forAction in a fixed order, and buildActionsFor
 * chooses the set from the message type's flags.
 */
package com.synevik.library

import com.synevik.library.ActionItem.ActionType

internal fun buildDefaultActions(): List<ActionItem> {
    return mutableListOf<ActionItem>().apply {
        add(ActionItem.forAction(ActionType.COPY_LINK))
        add(ActionItem.forAction(ActionType.SHARE))
    }
}

/**
 * Only the first matching flag counts, so a type that is both text and file gets only the text
 * actions. The debug action goes last, and distinctBy keeps the first entry for each repeated
 * action.
 */
internal fun buildActionsFor(type: MessageType2, canEdit: Boolean, isDebug: Boolean): List<ActionItem> {
    val actions = ArrayList<ActionItem>()
    when {
        type.isText -> {
            actions.add(ActionItem.forAction(ActionType.COPY))
            if (canEdit) {
                actions.add(ActionItem.forAction(ActionType.EDIT))
            }
        }

        type.isFile -> {
            actions.add(ActionItem.forAction(ActionType.COPY))
            actions.add(ActionItem.forAction(ActionType.OPEN_LINK))
            actions.add(ActionItem.forAction(ActionType.SHARE))
        }

        type.isImage -> {
            actions.add(ActionItem.forAction(ActionType.COPY))
            actions.add(ActionItem.forAction(ActionType.OPEN_LINK))
            actions.add(ActionItem.forAction(ActionType.SHARE))
        }

        type.isVideo -> {
            actions.add(ActionItem.forAction(ActionType.COPY))
            actions.add(ActionItem.forAction(ActionType.OPEN_LINK))
        }

        type.isKbItem -> {
            actions.add(ActionItem.forAction(ActionType.COPY_LINK))
            actions.add(ActionItem.forAction(ActionType.OPEN_LINK))
        }
    }
    if (isDebug) {
        actions.add(ActionItem.forAction(ActionType.DEBUG))
    }
    return actions.distinctBy { it.action }
}

/**
 * Returns an empty list when canEndChat is false.
 */
internal fun buildEndChatActions(canEndChat: Boolean): List<ActionItem> {
    return mutableListOf<ActionItem>().apply {
        if (canEndChat) add(ActionItem.forAction(ActionType.END_CHAT))
    }
}

internal fun buildAttachmentActions(): List<ActionItem> {
    return listOf(
        ActionItem.forAction(ActionType.OPEN_IMAGE_PICKER),
        ActionItem.forAction(ActionType.OPEN_FILE_PICKER),
    )
}
