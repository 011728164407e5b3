/*
 * Holds the Room auto-migration specs that drop one column each: vehicleProcessing from vehicles
 * and localId from videos. Each is referenced by an AutoMigration entry on the database.
 */
package com.obmenix.catchapp.db;

import androidx.room.DeleteColumn;
import androidx.room.migration.AutoMigrationSpec;

public final class AutoMigrate {

    @DeleteColumn(tableName = "vehicles", columnName = "vehicleProcessing")
    public static class DeleteColumnVehicleProcessing implements AutoMigrationSpec {
    }

    @DeleteColumn(tableName = "videos", columnName = "localId")
    public static class DeleteColumnVideosLocalId implements AutoMigrationSpec {
    }
}
