/*
 * Handles draft messages and related records by forwarding each call to a RoomRepository. Several
 * methods also pass a customer id that this object holds, so setChatId must run before them.
 */
package com.synevik.library

import androidx.lifecycle.LiveData

internal class HcStorageRepository(
    private val roomRepository: RoomRepository,
) : DraftMessagesRepository {

    /**
     * Stays -1 until setChatId runs. buildDraft, saveDraft, findDraftId, findMessageId and
     * deleteArticleRating all pass this value.
     */
    private var customerId: Int = -1

    override fun observeDraft(): LiveData<DraftMessage?> {
        return roomRepository.observeDrafts()
    }

    override suspend fun loadDraftMessage(clientId: Int): String? {
        val message = roomRepository.fetchDraft(clientId)
        return message?.text
    }

    suspend fun buildDraft(clientId: Int, text: String): MessageEntity? {
        return roomRepository.fetchMessage(clientId, customerId, text)
    }

    suspend fun saveDraft(message: MessageEntity) {
        // Replaces any customer already on the message with the currently set id before saving.
        message.customer = customerId
        roomRepository.saveMessage(message)
    }

    suspend fun storeEntry(draft: ConversationEntity) {
        roomRepository.deleteMessage(draft)
    }

    /**
     * Sets the id that later room calls receive as the customer.
     */
    fun setChatId(id: Int) {
        customerId = id
    }

    override suspend fun clearDraft(clientId: Int) {
        roomRepository.removeDraftMessage(clientId)
    }

    suspend fun findDraftId(clientId: Int, text: String): Int? {
        return roomRepository.countMessages(clientId, customerId, text)
    }

    suspend fun findMessageId(clientId: Int, message: String): Int? {
        return roomRepository.countUnreadMessages(clientId, customerId, message)
    }

    /** Forgets the customer's rating of an article in a language. */
    suspend fun deleteArticleRating(articleId: Int, locale: String) {
        roomRepository.deleteRating(articleId, customerId, locale)
    }

    override suspend fun updateDraftText(clientId: Int, text: String) {
        roomRepository.saveDraft(clientId, text)
    }

}
