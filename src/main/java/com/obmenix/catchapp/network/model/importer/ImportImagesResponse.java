package com.obmenix.catchapp.network.model.importer;

import com.obmenix.catchapp.network.model.user.User;
import com.synevik.library.nx2;

/**
 * Response model whose four fields map to the JSON keys in their annotations; any key missing from
 * the payload leaves its field null.
 */
public class ImportImagesResponse {

    @nx2("vehicleId")
    private String vehicleId;
    @nx2("importerId")
    private String importerId;
    @nx2("profileId")
    private String profileId;
    @nx2("user")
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
