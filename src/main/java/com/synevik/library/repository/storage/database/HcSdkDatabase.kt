/*
 * Declares the Room database for message, conversation, empty and draft-message tables at schema
 * version 2, and exposes DAOs for messages and conversations. The companion factory picks an
 * in-memory or file-backed builder, registers the 1-to-2 migration, and lets Room drop and
 * recreate the tables when it has no migration for a version change.
 */
package com.synevik.library.repository.storage.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.synevik.library.ConversationDao
import com.synevik.library.ConversationEntity
import com.synevik.library.DatabaseMigrations
import com.synevik.library.DraftMessage
import com.synevik.library.EmptyEntity
import com.synevik.library.MessageDao
import com.synevik.library.MessageEntity

@Database(entities = [MessageEntity::class, ConversationEntity::class, EmptyEntity::class, DraftMessage::class], version = 2, exportSchema = false)
abstract class HcSdkDatabase: RoomDatabase() {
    abstract fun messageDao(): MessageDao
    abstract fun conversationDao(): ConversationDao

    companion object {
        fun create(context: Context, inMemory: Boolean): HcSdkDatabase {

            // An in-memory database is lost once closed, while the file-backed one lives in a
            // fixed, named file.
            val databaseBuilder = if (inMemory) {
                Room.inMemoryDatabaseBuilder(context, HcSdkDatabase::class.java)
            } else {
                Room.databaseBuilder(context, HcSdkDatabase::class.java, "hc.sdk.database")
            }

            return databaseBuilder
                .fallbackToDestructiveMigration()
                .addMigrations(DatabaseMigrations.getMigration1To2())
                .build()

        }
    }
}
