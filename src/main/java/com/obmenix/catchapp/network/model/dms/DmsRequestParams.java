/*
 * Builds a request body from a stored DmsEntity: it copies the autoUpload flag, then parses the
 * entity's settings JSON string into DmsSettings and wraps that in a Settings object.
 */
package com.obmenix.catchapp.network.model.dms;

import com.obmenix.catchapp.db.entity.DmsEntity;
import com.obmenix.catchapp.db.entity.DmsSettings;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class DmsRequestParams {
    @SerializedName("autoUpload") private boolean autoUpload;
    @SerializedName("settings") private Settings settings;

    public DmsRequestParams() {}

    public DmsRequestParams(DmsEntity dms) {
        setAutoUpload(dms.isAutoUpload());
        String settingsStr = dms.getSettings();

        // With no stored settings string, settings stays null, and Gson leaves the key out of the
        // body by default.
        if (settingsStr != null) {
            // A malformed string makes Gson throw JsonSyntaxException out of this constructor.
            DmsSettings st = new Gson().fromJson(settingsStr, DmsSettings.class);

            setSettings(new Settings(st));
        }
    }

    public Settings getSettings() {
        return settings;
    }

    public boolean isAutoUpload() {
        return autoUpload;
    }

    public void setAutoUpload(boolean autoUpload) {
        this.autoUpload = autoUpload;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }
}
