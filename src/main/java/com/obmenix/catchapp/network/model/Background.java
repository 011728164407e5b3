package com.obmenix.catchapp.network.model;

import com.synevik.library.nx2;

import java.util.ArrayList;
import java.util.List;

public class Background extends BaseModel {
    @nx2("name")
    private String name;
    @nx2("allowedTypes")
    private List<String> allowedTypes;
    @nx2("active")
    private boolean active;
    @nx2("backgroundFiles")
    private List<BackgroundFile> backgroundFiles;

    public Background() {
    }

    /**
     * Never returns null: a missing list yields a fresh empty list, though changes to it are not
     * stored.
     */
    public List<String> getAllowedTypes() {
        return allowedTypes == null ? new ArrayList<>() : allowedTypes;
    }

    public List<BackgroundFile> getBackgroundFiles() {
        // Unlike getAllowedTypes, this may return null.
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
        // Null is replaced with an empty list, so after this setter the field is never null.
        this.allowedTypes = allowedTypes == null ? new ArrayList<>() : allowedTypes;
    }

    public void setBackgroundFiles(List<BackgroundFile> backgroundFiles) {
        this.backgroundFiles = backgroundFiles;
    }

    public void setName(String name) {
        this.name = name;
    }
}
