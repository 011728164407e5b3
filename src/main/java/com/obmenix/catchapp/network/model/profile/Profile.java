/*
 * Holds one profile record that Gson reads from or writes to JSON, with each field bound to the
 * key named in its @SerializedName annotation. It groups the profile's id, name and owner with
 * lists of connected dms entries, importers and presets, a regex string and a UserSettings object.
 * Gson fills the fields reflectively after calling the empty constructor, so the setters take no
 * part when a response is parsed.
 */
package com.obmenix.catchapp.network.model.profile;

import com.obmenix.catchapp.network.model.dms.UserDms;
import com.obmenix.catchapp.network.model.importer.UserImporter;
import com.obmenix.catchapp.network.model.preset.Preset;
import com.obmenix.catchapp.network.model.user.UserSettings;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Profile {
    /**
     * The JSON key "dms" maps to connectedDmsList. If the key is absent, the field stays null
     * rather than becoming an empty list, and the same holds for importers and presets.
     */
    @SerializedName("dms")
    private List<UserDms> connectedDmsList;
    @SerializedName("id")
    private String id;
    @SerializedName("importers")
    private List<UserImporter> importers;
    @SerializedName("name")
    private String name;
    @SerializedName("ownerId")
    private String ownerId;
    @SerializedName("ownerType")
    private String ownerType;
    @SerializedName("presets")
    private List<Preset> presets;
    @SerializedName("regex")
    private String regex;
    /**
     * This is read from the key "settings", while User reads its UserSettings from "userSettings".
     */
    @SerializedName("settings")
    private UserSettings userSettings;

    public Profile() {
    }

    /**
     * Returns the stored list itself, so any change the caller makes to it shows up in this
     * Profile.
     */
    public List<UserDms> getConnectedDmsList() {
        return this.connectedDmsList;
    }


    public String getId() {
        return this.id;
    }

    public List<UserImporter> getImporters() {
        return this.importers;
    }

    public String getName() {
        return this.name;
    }



    public String getOwnerId() {
        return this.ownerId;
    }

    public String getOwnerType() {
        return this.ownerType;
    }

    public List<Preset> getPresets() {
        return this.presets;
    }

    public String getRegex() {
        return this.regex;
    }

    public UserSettings getUserSettings() {
        return this.userSettings;
    }

    public void setConnectedDmsList( List<UserDms> connectedDmsList ) {
        this.connectedDmsList = connectedDmsList;
    }

    public void setId( String id ) {
        this.id = id;
    }

    public void setImporters( List<UserImporter> importers ) {
        this.importers = importers;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public void setOwnerId( String ownerId ) {
        this.ownerId = ownerId;
    }

    public void setOwnerType( String ownerType ) {
        this.ownerType = ownerType;
    }

    public void setPresets( List<Preset> presets ) {
        this.presets = presets;
    }

    public void setRegex( String regex ) {
        this.regex = regex;
    }

    public void setUserSettings( UserSettings userSettings ) {
        this.userSettings = userSettings;
    }
}
