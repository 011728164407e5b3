/*
 * Holds the one Room migration from schema version 1 to 2, which creates the DViewingHistory table
 * and adds a locale column to DRatingHistory.
 */
package com.synevik.library

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrations {

    private val migration1To2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("""CREATE TABLE DViewingHistory (
    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    article INTEGER NOT NULL,
    customer INTEGER NOT NULL,
    locale TEXT NOT NULL
)""")
            // SQLite accepts a NOT NULL added column only with a default, which existing rating
            // rows then receive.
            database.execSQL("""ALTER TABLE DRatingHistory
ADD locale TEXT NOT NULL DEFAULT ''""")
        }
    }

    fun getMigration1To2(): Migration {
        return migration1To2
    }
}
