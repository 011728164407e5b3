package com.synevik.library

/** A chat's row as a "chat changed" event shows it: the chat's id and its new last message. */
internal class ChatChangedMapper(
    private val messageItemMapper: NMessageToMessageItemMapper = NMessageToMessageItemMapper()
) {
    /**
     * A change without lastMessage maps to a ChatInfo whose lastMessage is null.
     */
    suspend fun map(changed: ChatChangedData): ChatInfo =
        ChatInfo(id = changed.chatId, lastMessage = changed.message?.let { messageItemMapper.map(it) })
}
