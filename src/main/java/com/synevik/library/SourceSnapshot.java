package com.synevik.library;

import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.db.relation.VehicleWithFile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What the camera screen's targets are read from at one moment: the user, the vehicle, its preset
 * and the vehicle's equipment (key to message) as its DMS reports it.
 */
public class SourceSnapshot {
    private final UserEntity user;
    private final VehicleWithFile vehicle;
    private final CameraPresetEntity preset;
    private final Map<String, String> equipments;

    /**
     * The arguments are kept as given, not copied, so a later change to the map shows through
     * getEquipments.
     */
    public SourceSnapshot(UserEntity user, VehicleWithFile vehicle, CameraPresetEntity preset, Map<String, String> equipments) {
        this.user = user;
        this.vehicle = vehicle;
        this.preset = preset;
        this.equipments = equipments;
    }

    public UserEntity getUser() {
        return user;
    }

    public VehicleWithFile getVehicle() {
        return vehicle;
    }

    public CameraPresetEntity getPreset() {
        return preset;
    }

    public Map<String, String> getEquipments() {
        return equipments;
    }

    /** The equipment keys the vehicle has: the targets that need equipment are shown for these. */
    public List<String> getTargets() {
        // A new list on each call, so callers may change it; its order is the map's key order.
        return new ArrayList<>(equipments.keySet());
    }
}
