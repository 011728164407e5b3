package com.synevik.library

/** A chat's row as a new message shows it: the chat's id and that message as its last one. */
internal class MessageToChatInfoMapper(
    private val messageItemMapper: NMessageToMessageItemMapper = NMessageToMessageItemMapper()
) {
    /**
     * The row's id comes from the message's chat, and the message becomes the row's last one.
     */
    suspend fun map(message: AttachmentInfo): ChatInfo =
        ChatInfo(id = message.chat, lastMessage = messageItemMapper.map(message))
}
