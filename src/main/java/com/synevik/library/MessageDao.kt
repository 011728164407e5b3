/*
 * Room DAO for DDraftMessage rows. It observes the newest draft by timestamp, emitting null when
 * the table is empty, or fetches one draft by chat id.
 */
package com.synevik.library

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

@Dao
interface MessageDao : CoroutineRoomDao<DraftMessage> {

    @Query("SELECT * FROM DDraftMessage ORDER BY timestamp DESC LIMIT 1")
    fun getLatestDraftLiveData(): LiveData<DraftMessage?>

    @Query("SELECT * FROM DDraftMessage WHERE chatId = :chatId LIMIT 1")
    suspend fun getDraftByChatId(chatId: Int): DraftMessage?
}
