/*
 * Upgrades the schema from version 26 to 27 by adding five columns to users.
 */
package com.obmenix.catchapp.db;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

class CatchPhotoDatabase_AutoMigration_26_27_Impl extends androidx.room.migration.Migration {

    public CatchPhotoDatabase_AutoMigration_26_27_Impl() {
        super(26, 27);
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {
        // interiorBackgroundEnabled is NOT NULL, so DEFAULT 0 fills it in existing rows. The four
        // client and customer columns start as NULL.
        db.execSQL(
            "ALTER TABLE `users` ADD COLUMN `interiorBackgroundEnabled` INTEGER NOT NULL DEFAULT 0"
        );
        db.execSQL("ALTER TABLE `users` ADD COLUMN `clientId` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `users` ADD COLUMN `clientName` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `users` ADD COLUMN `customerId` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `users` ADD COLUMN `customerName` TEXT DEFAULT NULL");
    }
}
