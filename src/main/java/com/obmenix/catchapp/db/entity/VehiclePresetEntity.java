/*
 * Records which preset, by id and name, is chosen for one vehicle of one user, as a row in the
 * vehicle_presets table.
 */
package com.obmenix.catchapp.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

/**
 * Keyed by userId and vehicleId, so each user's vehicle holds at most one preset row, and a second
 * row for the same pair conflicts with the key.
 */
@Entity(
        tableName = "vehicle_presets",
        primaryKeys = {"userId", "vehicleId"}
)
public class VehiclePresetEntity {

    @NonNull
    private String userId;

    @NonNull
    private String vehicleId;

    @NonNull
    private String presetId;

    @NonNull
    private String presetName;

    public String getPresetId() {
        return presetId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public String getPresetName() {
        return presetName;
    }

    public void setPresetId(String presetId) {
        this.presetId = presetId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public VehiclePresetEntity() {
    }

    // Ignore keeps Room on the no-arg constructor; this one is for code that has all four values,
    // none of which may be null.
    @Ignore
    public VehiclePresetEntity(@NonNull String userId, @NonNull String vehicleId, @NonNull String presetId, @NonNull String presetName) {
        this.userId = userId;
        this.vehicleId = vehicleId;
        this.presetId = presetId;
        this.presetName = presetName;
    }
}
