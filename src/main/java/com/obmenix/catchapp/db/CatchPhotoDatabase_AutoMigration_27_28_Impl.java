/*
 * Upgrades videos from version 27 to 28 by rebuilding the table without localId and with a
 * four-column primary key. It creates a copy, moves the rows, drops the old table and renames the
 * copy.
 */
package com.obmenix.catchapp.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

class CatchPhotoDatabase_AutoMigration_27_28_Impl extends androidx.room.migration.Migration {

    private final AutoMigrationSpec callback = new AutoMigrate.DeleteColumnVideosLocalId();

    public CatchPhotoDatabase_AutoMigration_27_28_Impl() {
        super(27, 28);
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_videos` (`userId` TEXT NOT NULL, `vehicleId` TEXT NOT NULL, `presetId` TEXT NOT NULL DEFAULT '', `targetId` TEXT NOT NULL DEFAULT '', `videoId` TEXT, `name` TEXT, `localPath` TEXT, `serverUrl` TEXT, `status` TEXT NOT NULL DEFAULT 'default', `createdAt` INTEGER, PRIMARY KEY(`userId`, `vehicleId`, `presetId`, `targetId`))"
        );
        // localId is left out of the copy, which removes it. Every copied row gets presetId '' and
        // targetId '', and name stays NULL.
        db.execSQL(
            "INSERT INTO `_new_videos` (`userId`,`vehicleId`,`videoId`,`localPath`,`serverUrl`,`status`,`createdAt`) SELECT `userId`,`vehicleId`,`videoId`,`localPath`,`serverUrl`,`status`,`createdAt` FROM `videos`"
        );
        db.execSQL("DROP TABLE `videos`");
        db.execSQL("ALTER TABLE `_new_videos` RENAME TO `videos`");
        // Runs the spec's post-migration hook after the rename. DeleteColumnVideosLocalId
        // overrides nothing, so the interface's default runs.
        callback.onPostMigrate(db);
    }
}
