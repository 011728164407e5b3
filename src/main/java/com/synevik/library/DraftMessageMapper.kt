package com.synevik.library

internal open class DraftMessageMapper(
    private val draftMessagesRepository: DraftMessagesRepository,
    private val messageItemMapper: NMessageToMessageItemMapper,
    private val customerMapper: CustomerMapper
) {

    /**
     * Suspends while the stored draft text is loaded for this item's id.
     */
    open suspend fun map(item: DraftMessage2): ChatInfo {
        val draftText = draftMessagesRepository.loadDraftMessage(item.id)
        // Several fields fall back to 0 when their source is null, so 0 means absent rather than a
        // real value.
        val chatInfo = ChatInfo(
            id = item.id,
            unreadCount = item.draftOwner?.id ?: item.recentMessageOwner?.id ?: 0,
            status = item.ticketStatus,
            lastOpen = item.lastVisitTime.id,
            recentMessageTime = (item.recentMessageTime ?: item.draftOwner)?.id ?: 0,
            assignTime = item.recentMessageOwner?.id ?: 0,
            recentMessage = item.recentDraftMessage?.let { messageItemMapper.map(it) },
            recentMessageOwner = customerMapper.map(item.recentDraftMessageSender),
            recentOwnerId = item.recentDraftMessageSenderId,
            recentMessageDeliveryStatus = item.preMessageDeliveryStatus,
            rating = item.rating,
            category = item.categoryId,
            lastRecentMessageAtTime = item.recentDraftMessageTime?.id,
            chatNumber = item.chatNumber,
            isAutotest = item.recentDraftMessageSender.isAutotest ?: false,
            draftText = draftText,
            resolvedAt = item.resolvedAt ?: 0,
            resolved = item.ticketStatus == 5,
            isDraft = item.isDraft,
            touchInfo = item.touchInfo,
            userAgent = item.operatorInSession,
            agentIds = item.agents?.items?.map { Wrapper(it) },
            isIndexed = item.isIndexed == true
        )

        // Appended after construction, so any entries the constructor already put in the list are
        // kept.
        item.agentsCommunicated?.let { chatInfo.communicatedAgents.addAll(it) }

        return chatInfo
    }
}
