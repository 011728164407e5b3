package com.synevik.library

/** Maps one page of the server's messages. */
class ChatMessagesMapper(private val messageItemMapper: MessageItemMapper) {
    /**
     * Keeps the page's order, one item per message.
     */
    suspend fun map(messages: List<ChatMessage>): MessagesPage = MessagesPage(messages.map { messageItemMapper.map(it) })
}
