/*
 * Upgrades from version 31 to 35 by adding columns to users, dms and collage.
 */
package com.obmenix.catchapp.db;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

class CatchPhotoDatabase_AutoMigration_31_35_Impl extends androidx.room.migration.Migration {

    public CatchPhotoDatabase_AutoMigration_31_35_Impl() {
        super(31, 35);
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL(
            "ALTER TABLE `users` ADD COLUMN `removeReflectionsEnabled` INTEGER NOT NULL DEFAULT 0"
        );
        db.execSQL(
            "ALTER TABLE `dms` ADD COLUMN `isClientDms` INTEGER NOT NULL DEFAULT false"
        );
        // clientId is nullable, so existing dms rows hold NULL.
        db.execSQL("ALTER TABLE `dms` ADD COLUMN `clientId` TEXT DEFAULT NULL");
        // Existing collage rows get the NOT NULL default type 'collage'.
        db.execSQL(
            "ALTER TABLE `collage` ADD COLUMN `type` TEXT NOT NULL DEFAULT 'collage'"
        );
    }
}
