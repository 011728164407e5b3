/*
 * Describes one image to the server by file name and preset target id, either set by hand or
 * copied from a stored ImageFileEntity.
 */
package com.obmenix.catchapp.network.model.vehicle;

import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.google.gson.annotations.SerializedName;

import java.io.File;

public class VehicleImageParams {

    @SerializedName("name")
    private String name;

    @SerializedName("presetTargetId")
    private String presetTargetId;

    public VehicleImageParams() {
    }

    public String getName() {
        return name;
    }

    public String getPresetTargetId() {
        return presetTargetId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPresetTargetId(String presetTargetId) {
        this.presetTargetId = presetTargetId;
    }

    public VehicleImageParams(ImageFileEntity fileEntity) {
        // Keeps only the last path segment, so a local path of /storage/cars/front_01.jpg gives
        // front_01.jpg. A null local path makes the File constructor throw NullPointerException.
        this.name = new File(fileEntity.getLocalPath()).getName();
        this.presetTargetId = fileEntity.getTargetId();
    }
}
