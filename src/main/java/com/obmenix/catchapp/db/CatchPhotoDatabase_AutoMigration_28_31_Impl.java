/*
 * Upgrades from version 28 straight to 31 by adding one column to background_files and two to
 * user_settings.
 */
package com.obmenix.catchapp.db;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

class CatchPhotoDatabase_AutoMigration_28_31_Impl extends androidx.room.migration.Migration {

    public CatchPhotoDatabase_AutoMigration_28_31_Impl() {
        super(28, 31);
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL(
            "ALTER TABLE `background_files` ADD COLUMN `allowedTypes` TEXT DEFAULT NULL"
        );
        // The NOT NULL columns need defaults for existing rows: crop type 'blur' and sensitivity
        // 1.
        db.execSQL(
            "ALTER TABLE `user_settings` ADD COLUMN `cropTypeInterior` TEXT NOT NULL DEFAULT 'blur'"
        );
        db.execSQL(
            "ALTER TABLE `user_settings` ADD COLUMN `cameraLabelsSensitivity` REAL NOT NULL DEFAULT 1"
        );
    }
}
