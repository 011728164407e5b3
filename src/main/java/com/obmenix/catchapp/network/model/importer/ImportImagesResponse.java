/*
 * Carries the reply of an image import, which Gson reads into three string ids and a nested User.
 * A key missing from the JSON leaves its field null, because the class sets no defaults and runs
 * no checks. The getters and setters only read and write those four fields.
 */
package com.obmenix.catchapp.network.model.importer;

import com.obmenix.catchapp.network.model.user.User;
import com.google.gson.annotations.SerializedName;

public class ImportImagesResponse {

    @SerializedName("vehicleId")
    private String vehicleId;
    @SerializedName("importerId")
    private String importerId;
    @SerializedName("profileId")
    private String profileId;
    @SerializedName("user")
    private User user;

    public String getImporterId() {
        return importerId;
    }

    public String getProfileId() {
        return profileId;
    }

    public User getUser() {
        return user;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setImporterId(String importerId) {
        this.importerId = importerId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
