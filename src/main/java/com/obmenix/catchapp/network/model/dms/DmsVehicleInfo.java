/*
 * Holds one DMS's answer to a vehicle lookup: which DMS replied, by id and name, whether it found
 * the vehicle, and a profile id.
 */
package com.obmenix.catchapp.network.model.dms;

import com.google.gson.annotations.SerializedName;

public class DmsVehicleInfo {
    @SerializedName("dmsId") private String dmsId;
    @SerializedName("dmsName") private String dmsName;
    /**
     * False both when the DMS reports no match and when the key is absent, because a primitive
     * cannot be null.
     */
    @SerializedName("foundVehicle") private boolean foundVehicle;
    @SerializedName("profileId") private String profileId;

    public String getDmsId() {
        return dmsId;
    }

    public String getDmsName() {
        return dmsName;
    }

    public String getProfileId() {
        return profileId;
    }

    public boolean isFoundVehicle() {
        return foundVehicle;
    }

    public void setDmsId(String dmsId) {
        this.dmsId = dmsId;
    }

    public void setDmsName(String dmsName) {
        this.dmsName = dmsName;
    }

    public void setFoundVehicle(boolean foundVehicle) {
        this.foundVehicle = foundVehicle;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    @Override
    public String toString() {
        // Prints profileId before foundVehicle, which differs from the declaration order.
        return "DmsVehicleInfo{" +
                "dmsId='" + dmsId + '\'' +
                ", dmsName='" + dmsName + '\'' +
                ", profileId='" + profileId + '\'' +
                ", foundVehicle=" + foundVehicle +
                '}';
    }
}
