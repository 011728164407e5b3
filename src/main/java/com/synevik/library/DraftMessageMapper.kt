/*
 * Turns a stored draft chat into a ChatInfo. It loads the saved draft text by chat id and maps the
 * last message and the customer through the injected mappers.
 */
package com.synevik.library

internal open class DraftMessageMapper(
    private val draftMessagesRepository: DraftMessagesRepository,
    private val messageItemMapper: NMessageToMessageItemMapper,
    private val customerMapper: CustomerMapper
) {

    open suspend fun map(item: DraftMessage2): ChatInfo {
        // This is a suspend call to the repository, made before the ChatInfo is built.
        val draftText = draftMessagesRepository.loadDraftMessage(item.id)
        // Missing timestamps become 0, and a missing unread count becomes -1. isClosed is true
        // only when status equals 5, and isLockedByBot only when locked is exactly true.
        val chatInfo = ChatInfo(
            id = item.id,
            heardFrom = item.heardFrom?.time ?: 0,
            status = item.status,
            createdAt = item.createdAt.time ?: 0,
            dateToSort = item.dateToSort?.time ?: 0,
            lastMessageAt = item.lastMessageAt?.time ?: 0,
            lastMessage = item.lastMessage?.let { messageItemMapper.map(it) },
            customer = customerMapper.mapCustomer(item.customer),
            agent = item.agent,
            closedAt = item.closedAt?.time,
            rating = item.rating,
            draftMessage = draftText,
            unreadMessagesCount = item.unreadMessagesCount ?: -1,
            isClosed = item.status == 5,
            isBroadcast = item.isBroadcastChat,
            departmentId = item.department,
            applicationId = item.applicationId,
            isLockedByBot = item.locked == true
        )
        // The communicated agents are appended after construction because they are not a
        // constructor argument, and nothing is added when the list is null.
        item.communicatedAgents?.let { chatInfo.communicatedAgents.addAll(it) }

        return chatInfo
    }
}
