/*
 * Reads and writes drafts and conversation records through the Room database's message and
 * conversation DAOs, passing each call through to one DAO method.
 */
package com.synevik.library

import androidx.lifecycle.LiveData
import com.synevik.library.repository.storage.database.HcSdkDatabase

internal class RoomRepository(private val db: HcSdkDatabase) {
    /**
     * Returns the DAO's LiveData of the latest draft, which holds null when there is none.
     */
    fun observeDrafts(): LiveData<DraftMessage?> {
        return db.messageDao().getLatestDraftLiveData()
    }

    /*CONVERSATION*/

    suspend fun fetchMessage(
        customerId: Int,
        sessionId: Int,
        cacheKey: String
    ): MessageEntity? {
        return db.conversationDao().getRatingHistory(customerId, sessionId, cacheKey)
    }

    suspend fun fetchDraft(customerId: Int): DraftMessage? {
        return db.messageDao().getDraftByChatId(customerId)
    }

    suspend fun saveDraft(customerId: Int, message: String?) {
        db.messageDao().insert(
            DraftMessage(customerId, message)
        )
    }

    suspend fun saveMessage(message: MessageEntity) {
        db.conversationDao().insertRatingHistory(message)
    }

    /**
     * Takes a whole conversation entity and stores it through the conversation DAO.
     */
    suspend fun deleteMessage(conversation: ConversationEntity) {
        db.conversationDao().insertViewingHistory(conversation)
    }

    /**
     * Returns the id that getRatingHistoryId finds for the same three keys, or null.
     */
    suspend fun countMessages(customerId: Int, sessionId: Int, cacheKey: String): Int? {
        return db.conversationDao().getRatingHistoryId(customerId, sessionId, cacheKey)
    }

    /**
     * Loads the draft first and deletes that exact entity, so nothing happens when no draft exists
     * for the customer.
     */
    suspend fun removeDraftMessage(customerId: Int) {
        fetchDraft(customerId)?.let { db.messageDao().delete(it) }
    }

    suspend fun deleteRating(articleId: Int, customerId: Int, locale: String) {
        db.conversationDao().deleteRatingHistory(articleId, customerId, locale)
    }

    /**
     * Returns the id that getViewingHistoryId finds for the three keys, or null.
     */
    suspend fun countUnreadMessages(customerId: Int, sessionId: Int, cacheKey: String): Int? {
        return db.conversationDao().getViewingHistoryId(customerId, sessionId, cacheKey)
    }
}
