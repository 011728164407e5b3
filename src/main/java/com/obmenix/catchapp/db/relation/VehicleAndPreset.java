/*
 * Couples one VehicleEntity with one CameraPresetEntity. The constructor sets both, and each can
 * be replaced independently later through its setter.
 */
package com.obmenix.catchapp.db.relation;

import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.VehicleEntity;

public class VehicleAndPreset {
    private VehicleEntity vehicle;
    private CameraPresetEntity preset;

    /**
     * Either argument may be null; nothing here checks them.
     */
    public VehicleAndPreset(VehicleEntity vehicle, CameraPresetEntity preset) {
        this.vehicle = vehicle;
        this.preset = preset;
    }

    public CameraPresetEntity getPreset() {
        return preset;
    }

    public VehicleEntity getVehicle() {
        return vehicle;
    }

    public void setPreset(CameraPresetEntity preset) {
        this.preset = preset;
    }

    public void setVehicle(VehicleEntity vehicle) {
        this.vehicle = vehicle;
    }
}
