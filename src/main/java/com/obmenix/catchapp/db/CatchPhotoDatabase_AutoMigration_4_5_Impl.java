/*
 * Upgrades vehicles from version 4 to 5 by rebuilding the table without vehicleProcessing. It
 * creates _new_vehicles with the version-5 layout, copies the shared columns, drops the old table
 * and renames the copy into place. The steps must run in that order, because the rename needs the
 * old name to be free.
 */
package com.obmenix.catchapp.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

class CatchPhotoDatabase_AutoMigration_4_5_Impl extends androidx.room.migration.Migration {

    private final AutoMigrationSpec callback = new AutoMigrate.DeleteColumnVehicleProcessing();

    public CatchPhotoDatabase_AutoMigration_4_5_Impl() {
        super(4, 5);
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_vehicles` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `vin` TEXT, `make` TEXT, `model` TEXT, `visible` INTEGER NOT NULL DEFAULT 1, `tokenCount` INTEGER NOT NULL DEFAULT 0, `currentProcessingCount` INTEGER NOT NULL DEFAULT 0, `imagesCount` INTEGER NOT NULL DEFAULT 0, `exteriorCount` INTEGER NOT NULL DEFAULT 0, `interiorCount` INTEGER NOT NULL DEFAULT 0, `detailsCount` INTEGER NOT NULL DEFAULT 0, `collageCount` INTEGER NOT NULL DEFAULT 0, `isImported` INTEGER NOT NULL DEFAULT 0, `uploaded` INTEGER NOT NULL DEFAULT 0, `completedProcessing` INTEGER NOT NULL DEFAULT 0, `failedProcessing` INTEGER NOT NULL DEFAULT 0, `status` TEXT NOT NULL DEFAULT 'unprocessed', `createdAt` INTEGER, `updatedAt` INTEGER, `deletedAt` INTEGER, PRIMARY KEY(`id`, `userId`))");
        // Columns missing from the copy list take their defaults: interiorCount, detailsCount and
        // collageCount become 0 and status becomes 'unprocessed'. vehicleProcessing is not carried
        // over at all.
        db.execSQL("INSERT INTO `_new_vehicles` (`id`,`userId`,`vin`,`make`,`model`,`visible`,`tokenCount`,`currentProcessingCount`,`imagesCount`,`exteriorCount`,`isImported`,`uploaded`,`completedProcessing`,`failedProcessing`,`createdAt`,`updatedAt`,`deletedAt`) SELECT `id`,`userId`,`vin`,`make`,`model`,`visible`,`tokenCount`,`currentProcessingCount`,`imagesCount`,`exteriorCount`,`isImported`,`uploaded`,`completedProcessing`,`failedProcessing`,`createdAt`,`updatedAt`,`deletedAt` FROM `vehicles`");
        db.execSQL("DROP TABLE `vehicles`");
        db.execSQL("ALTER TABLE `_new_vehicles` RENAME TO `vehicles`");
        // Runs the spec's post-migration hook after the rename. DeleteColumnVehicleProcessing
        // overrides nothing, so the interface's default runs.
        callback.onPostMigrate(db);
    }
}
