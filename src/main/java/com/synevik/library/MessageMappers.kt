package com.synevik.library

/**
 * The chat screen's mappers to list messages: a server message, a message being sent (shown at
 * once, before the server has it) and a "messages read" change.
 */
internal class MessageMappers(
    val messageMapper: NMessageToMessageItemMapper = NMessageToMessageItemMapper()
) {
    val tempMessageMapper = TempMessageMapper()

    val changedMessageMapper = ChangedMessageMapper()

    class TempMessageMapper {
        // Without a server id the message gets id 0 and counts as not sent; the sender id lets the
        // server's copy replace it.
        fun map(sending: BotResponse): Message = Message(
            id = sending.messageId ?: 0,
            chatId = sending.chatId,
            text = sending.text,
            createdAt = sending.sendTimestamp,
            role = Message.Role.CUSTOMER,
            type = MessageType2.TEXT_CUSTOMER,
        ).apply { senderId = sending.id }
    }

    class ChangedMessageMapper {
        /**
         * Only the first changed id is kept; an empty ids list gives id 0, which matches no
         * message by id.
         */
        fun map(changed: MessageChangedData): Message = Message(
            id = changed.ids.firstOrNull() ?: 0,
            chatId = changed.chatId,
            isRead = changed.isAdded,
        )
    }
}
