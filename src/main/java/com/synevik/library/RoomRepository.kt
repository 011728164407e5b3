package com.synevik.library

import androidx.lifecycle.LiveData
import com.synevik.library.repository.storage.database.HcSdkDatabase

internal class RoomRepository(private val db: HcSdkDatabase) {
    /**
     * The nullable element type lets observers receive no draft for a customer.
     */
    fun observeDrafts(): LiveData<DraftMessage?> {
        return db.messageDao.observeDraft()
    }

    /*CONVERSATION*/

    suspend fun fetchMessage(
        customerId: Int,
        sessionId: Int,
        cacheKey: String
    ): MessageEntity? {
        return db.conversationDao.getMessage(customerId, sessionId, cacheKey)
    }

    suspend fun fetchDraft(customerId: Int): DraftMessage? {
        return db.messageDao.getDraft(customerId)
    }

    /**
     * Drafts are keyed by customerId, and message may be null.
     */
    suspend fun saveDraft(customerId: Int, message: String?) {
        db.messageDao.insertDraft(
            DraftMessage(customerId, message)
        )
    }

    suspend fun saveMessage(message: MessageEntity) {
        db.conversationDao.insertMessage(message)
    }

    /**
     * Takes a whole conversation entity and removes it through the conversation DAO.
     */
    suspend fun deleteMessage(conversation: ConversationEntity) {
        db.conversationDao.deleteConversation(conversation)
    }

    /**
     * The count is scoped by customer, session and cache key together.
     */
    suspend fun countMessages(customerId: Int, sessionId: Int, cacheKey: String): Int {
        return db.conversationDao.countMessages(customerId, sessionId, cacheKey)
    }

    /**
     * Reads first and deletes only a draft that is found, so a missing draft is a no-op.
     */
    suspend fun removeDraftMessage(customerId: Int) {
        fetchDraft(customerId)?.let { db.messageDao.deleteDraft(it) }
    }

    suspend fun countUnreadMessages(customerId: Int, sessionId: Int, cacheKey: String): Int {
        return db.conversationDao.countUnreadMessages(customerId, sessionId, cacheKey)
    }
}
