package com.synevik.library

/** A message from the server to the message the SDK's lists hold. */
class NMessageToMessageItemMapper {
    /**
     * A missing createdAt time becomes 0. Role and type both follow isFromAgent, so an agent's
     * message is always AGENT with TEXT_AGENT and any other is CUSTOMER.
     */
    suspend fun map(source: ChatMessage): Message = Message(
        id = source.id,
        chatId = source.chat,
        text = source.getText(),
        createdAt = source.createdAt.time ?: 0,
        role = if (source.isFromAgent()) Message.Role.AGENT else Message.Role.CUSTOMER,
        isRead = source.isRead,
        agentId = source.agent,
        type = if (source.isFromAgent()) MessageType2.TEXT_AGENT else MessageType2.TEXT_CUSTOMER,
    ).apply {
        senderId = source.cid
        // The text as its parts (text, links, images ...), as the default strategy splits it.
        embeds = DefaultPlaceholderStrategy().toMessages(role, source.getText().orEmpty(), this)
    }
}

/** The mapper the repository turns server messages into list messages with. */
typealias MessageItemMapper = NMessageToMessageItemMapper
