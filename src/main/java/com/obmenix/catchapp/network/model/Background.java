/*
 * Gson model of a background: a name, an active flag, a list of allowed type strings and its
 * background files, each read from the JSON key named in @SerializedName. allowedTypes is never
 * handed out as null, while backgroundFiles may be.
 */
package com.obmenix.catchapp.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Background extends BaseModel {
    @SerializedName("name")
    private String name;
    @SerializedName("allowedTypes")
    private List<String> allowedTypes;
    @SerializedName("active")
    private boolean active;
    @SerializedName("backgroundFiles")
    private List<BackgroundFile> backgroundFiles;

    public Background() {
    }

    /**
     * When the field is null, a new empty list is returned but not stored, so items added to it
     * are lost.
     */
    public List<String> getAllowedTypes() {
        return allowedTypes == null ? new ArrayList<>() : allowedTypes;
    }

    /**
     * May be null when the JSON lacked the key; there is no empty-list fallback here.
     */
    public List<BackgroundFile> getBackgroundFiles() {
        return backgroundFiles;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAllowedTypes(List<String> allowedTypes) {
        // Gson fills fields directly and skips this setter, which is why the getter repeats the
        // null check.
        this.allowedTypes = allowedTypes == null ? new ArrayList<>() : allowedTypes;
    }

    public void setBackgroundFiles(List<BackgroundFile> backgroundFiles) {
        this.backgroundFiles = backgroundFiles;
    }

    public void setName(String name) {
        this.name = name;
    }
}
