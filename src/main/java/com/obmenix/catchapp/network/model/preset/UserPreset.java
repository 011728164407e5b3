/*
 * Links a user id to a preset id, each read from its own JSON key. Both are null when the key is
 * absent, and nothing here checks them against any Preset.
 */
package com.obmenix.catchapp.network.model.preset;

import com.google.gson.annotations.SerializedName;

public class UserPreset {


    @SerializedName("userId")
    private String userId;
    @SerializedName("presetId")
    private String presetId;


    public String getPresetId() {
        return presetId;
    }

    public String getUserId() {
        return userId;
    }

    public void setPresetId(String presetId) {
        this.presetId = presetId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
