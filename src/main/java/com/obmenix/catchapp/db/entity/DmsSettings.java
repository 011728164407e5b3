package com.obmenix.catchapp.db.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The settings of a connected DMS as kept in the dms.settings column (JSON): the location picked
 * for it. Location id 0 means none is picked yet.
 */
public class DmsSettings {
    @SerializedName("locationId") private int locationId;
    @SerializedName("locationName") private String locationName;

    /**
     * A locationId of 0 means no location is picked yet.
     */
    public DmsSettings(int locationId, String locationName) {
        this.locationId = locationId;
        this.locationName = locationName;
    }

    public int getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    /**
     * For example, new DmsSettings(12, "North") gives {"locationId":12,"locationName":"North"}. By
     * default Gson leaves a null locationName out.
     */
    public String toJson() {
        return new Gson().toJson(this, DmsSettings.class);
    }
}
