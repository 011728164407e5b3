/*
 * Links a user to a DMS as Gson reads it: the dms id with the nested Dms details, the auto-upload
 * flag and Settings, plus client, profile and user ids. The autoUpload and settings keys have the
 * same names and types as in DmsRequestParams.
 */
package com.obmenix.catchapp.network.model.dms;

import com.google.gson.annotations.SerializedName;

public class UserDms {
    @SerializedName("autoUpload") private boolean autoUpload;
    @SerializedName("clientId") private String clientId;
    /**
     * Nested Dms details, parsed separately from the dmsId string; null when the JSON has no dms
     * object.
     */
    @SerializedName("dms") private Dms dms;
    @SerializedName("dmsId") private String dmsId;
    @SerializedName("profileId") private String profileId;
    /**
     * The same Settings type that DmsRequestParams builds from a stored settings string.
     */
    @SerializedName("settings") private Settings settings;
    @SerializedName("userId") private String userId;

    public String getClientId() {
        return clientId;
    }

    public Dms getDms() {
        return dms;
    }

    public String getDmsId() {
        return dmsId;
    }

    public String getProfileId() {
        return profileId;
    }

    public Settings getSettings() {
        return settings;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAutoUpload() {
        return autoUpload;
    }

    public void setAutoUpload(boolean autoUpload) {
        this.autoUpload = autoUpload;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setDms(Dms dms) {
        this.dms = dms;
    }

    public void setDmsId(String dmsId) {
        this.dmsId = dmsId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
