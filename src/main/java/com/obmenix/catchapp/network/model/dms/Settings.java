package com.obmenix.catchapp.network.model.dms;

import com.obmenix.catchapp.db.entity.DmsSettings;
import com.google.gson.annotations.SerializedName;

/**
 * A connected DMS's settings as the server sends and takes them: the chosen location.
 */
public class Settings {
    @SerializedName("locationId") private int locationId;
    @SerializedName("locationName") private String locationName;

    /**
     * Used when Gson reads the server's settings.
     */
    public Settings() {}

    /**
     * Copies the stored location so it can be sent. settings must not be null.
     */
    public Settings(DmsSettings settings) {
        this.locationId = settings.getLocationId();
        this.locationName = settings.getLocationName();
    }
}
