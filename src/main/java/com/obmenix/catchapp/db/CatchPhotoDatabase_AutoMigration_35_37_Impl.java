/*
 * Upgrades from version 35 directly to 37. It adds geolocation to users, body type and location
 * columns to vehicles, and allowed body types to camera_presets.
 */
package com.obmenix.catchapp.db;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

class CatchPhotoDatabase_AutoMigration_35_37_Impl extends androidx.room.migration.Migration {

    public CatchPhotoDatabase_AutoMigration_35_37_Impl() {
        super(35, 37);
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL(
            "ALTER TABLE `users` ADD COLUMN `geoLocationEnabled` INTEGER NOT NULL DEFAULT 0"
        );
        db.execSQL("ALTER TABLE `vehicles` ADD COLUMN `bodyType` TEXT DEFAULT ''");
        // The coordinates are NOT NULL, so existing vehicles get 0 for latitude and longitude, and
        // address stays NULL.
        db.execSQL("ALTER TABLE `vehicles` ADD COLUMN `latitude` REAL NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `vehicles` ADD COLUMN `longitude` REAL NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `vehicles` ADD COLUMN `address` TEXT DEFAULT NULL");
        // Both body-type columns default to an empty string rather than NULL.
        db.execSQL("ALTER TABLE `camera_presets` ADD COLUMN `allowedVehicleBodyTypes` TEXT DEFAULT ''");
    }
}
