/*
 * Wraps a DmsEntity and converts its settings between a JSON string stored on the entity and a
 * DmsSettings object using Gson.
 */
package com.obmenix.catchapp.db.relation;

import androidx.room.Embedded;

import com.obmenix.catchapp.db.entity.DmsEntity;
import com.obmenix.catchapp.db.entity.DmsSettings;
import com.google.gson.Gson;

public class DmsAndFiles {
    @Embedded
    DmsEntity dms;

    public DmsEntity getDms() {
        return dms;
    }

    /**
     * Parses a fresh DmsSettings on each call; a null or empty stored string gives null instead.
     */
    public DmsSettings getSettings() {
        if (dms.getSettings() != null && !dms.getSettings().isEmpty()) {
            return new Gson().fromJson(dms.getSettings(), DmsSettings.class);
        }
        return null;
    }

    public boolean isSyncSupported() {
        return dms != null && dms.getSupports() != null && dms.getSupports().contains("sync");
    }

    public void setDms(DmsEntity dms) {
        this.dms = dms;
    }

    /**
     * Serializes into the wrapped dms, so dms must be set before this is called.
     */
    public void setSettings(DmsSettings dmsSettings) {
        String settingsString = new Gson().toJson(dmsSettings, DmsSettings.class);
        dms.setSettings(settingsString);
    }
}
