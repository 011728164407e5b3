/*
 * Links a vehicle to an entry identified by dmsId for one user, stored in the vehicle_dms Room
 * table. One row holds one link.
 */
package com.obmenix.catchapp.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

/**
 * All three ids together form the key, so one vehicle can link to several dmsId values without
 * duplicate pairs.
 */
@Entity(tableName = "vehicle_dms", primaryKeys = {"userId", "vehicleId", "dmsId"})
public class VehicleDmsEntity {
    @NonNull
    private String userId;
    @NonNull
    private String vehicleId;
    @NonNull
    private String dmsId;

    public VehicleDmsEntity() {
    }

    // The Ignore annotation makes Room build rows through the empty constructor and setters.
    @Ignore
    public VehicleDmsEntity(@NonNull String userId, @NonNull String vehicleId, @NonNull String dmsId) {
        this.userId = userId;
        this.vehicleId = vehicleId;
        this.dmsId = dmsId;
    }

    @NonNull
    public String getDmsId() {
        return dmsId;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    @NonNull
    public String getVehicleId() {
        return vehicleId;
    }

    public void setDmsId(@NonNull String dmsId) {
        this.dmsId = dmsId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public void setVehicleId(@NonNull String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
