/*
 * Room data-access methods for two tables, DViewingHistory and DRatingHistory, whose rows are
 * looked up by article, customer and locale together. Each lookup returns at most one row because
 * of LIMIT 1, or null when nothing matches. Both inserts use REPLACE, so a row that clashes with
 * an existing key overwrites the stored row instead of failing.
 */
package com.synevik.library

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ConversationDao {

    // view history
    @Query("SELECT id FROM DViewingHistory WHERE article = :articleId AND customer = :customerId AND locale = :locale  LIMIT 1")
    suspend fun getViewingHistoryId(articleId: Int, customerId: Int, locale: String): Int?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertViewingHistory(conversation: ConversationEntity)

    // rating history
    @Query("SELECT * FROM DRatingHistory WHERE article = :articleId AND customer = :customerId AND locale = :locale LIMIT 1")
    suspend fun getRatingHistory(articleId: Int, customerId: Int, locale: String): MessageEntity?
    @Query("SELECT id FROM DRatingHistory WHERE article = :articleId AND customer = :customerId AND locale = :locale LIMIT 1")
    suspend fun getRatingHistoryId(articleId: Int, customerId: Int, locale: String): Int?
    @Query("DELETE FROM DRatingHistory WHERE article = :articleId AND customer = :customerId AND locale = :locale")
    suspend fun deleteRatingHistory(articleId: Int, customerId: Int, locale: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRatingHistory(conversation: MessageEntity)
}
