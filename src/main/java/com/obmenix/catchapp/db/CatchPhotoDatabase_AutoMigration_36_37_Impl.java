/*
 * Upgrades from version 36 to 37 with the same users and vehicles columns that the 35-to-37 step
 * adds, but without bodyType or allowedVehicleBodyTypes.
 */
package com.obmenix.catchapp.db;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

class CatchPhotoDatabase_AutoMigration_36_37_Impl extends androidx.room.migration.Migration {

    public CatchPhotoDatabase_AutoMigration_36_37_Impl() {
        super(36, 37);
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL(
            "ALTER TABLE `users` ADD COLUMN `geoLocationEnabled` INTEGER NOT NULL DEFAULT 0"
        );
        // Existing vehicles get 0 for both coordinates and NULL for address.
        db.execSQL("ALTER TABLE `vehicles` ADD COLUMN `latitude` REAL NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `vehicles` ADD COLUMN `longitude` REAL NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `vehicles` ADD COLUMN `address` TEXT DEFAULT NULL");
    }
}
