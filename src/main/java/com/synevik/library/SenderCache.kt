package com.synevik.library

/**
 * Messages waiting to be sent. Taking a message (getMessage, getFirstMessage) removes it; saving
 * puts it back at the end of its chat's queue.
 */
interface SenderCache {
    fun getMessages(chatId: Int): List<BotResponse>
    fun getMessage(chatId: Int?): BotResponse?
    fun getFirstMessage(): BotResponse?
    fun saveMessage(message: BotResponse)
}

/** The waiting messages in memory, per chat in the order saved. */
class DefaultSenderCache : SenderCache {
    /**
     * Queues keyed by chat id. LinkedHashMap keeps chats in first-saved order, which
     * getFirstMessage follows.
     */
    private val queues = LinkedHashMap<Int, ArrayDeque<BotResponse>>()

    @Synchronized
    override fun getMessages(chatId: Int): List<BotResponse> = queues[chatId]?.toList().orEmpty()

    @Synchronized
    override fun getMessage(chatId: Int?): BotResponse? = chatId?.let { queues[it]?.removeFirstOrNull() }

    /**
     * Takes from the first chat with a waiting message. Emptied queues stay in the map.
     */
    @Synchronized
    override fun getFirstMessage(): BotResponse? = queues.values.firstOrNull { it.isNotEmpty() }?.removeFirst()

    @Synchronized
    override fun saveMessage(message: BotResponse) {
        val queue = queues.getOrPut(message.chatId) { ArrayDeque() }
        // A message saved again replaces its older copy with the same id and moves to the end.
        queue.removeAll { it.id == message.id }
        queue.addLast(message)
    }
}
