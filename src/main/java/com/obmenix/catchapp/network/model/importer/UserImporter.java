/*
 * Describes one importer linked to a user: ids for the importer, profile and user, a settings map,
 * an autoImport flag and the nested Importer. Gson fills the annotated fields from JSON. Absent
 * keys leave reference fields null and autoImport false. credentials is the one field without a
 * SerializedName annotation, and its getter and setter work like the others.
 */
package com.obmenix.catchapp.network.model.importer;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class UserImporter {


    @SerializedName("importerId")
    private String importerId;

    @SerializedName("profileId")
    private String profileId;

    @SerializedName("userId")
    private String userId;

    @SerializedName("settings")
    private Map<String, String> settings;

    /**
     * This is a primitive, so it reads false both when the JSON says false and when the key is
     * missing, and the two cases can't be told apart.
     */
    @SerializedName("autoImport")
    private boolean autoImport;

    @SerializedName("importer")
    private Importer importer;

    /**
     * This field has no SerializedName annotation, unlike the rest of the class, so it is not bound to a JSON
     * name the way the others are.
     */
    private Map<String, String> credentials;


    public Map<String, String> getCredentials() {
        return credentials;
    }

    public Importer getImporter() {
        return importer;
    }

    public String getImporterId() {
        return importerId;
    }

    public String getProfileId() {
        return profileId;
    }

    public Map<String, String> getSettings() {
        return settings;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAutoImport() {
        return autoImport;
    }

    public void setAutoImport(boolean autoImport) {
        this.autoImport = autoImport;
    }

    public void setCredentials(Map<String, String> credentials) {
        this.credentials = credentials;
    }

    public void setImporter(Importer importer) {
        this.importer = importer;
    }

    public void setImporterId(String importerId) {
        this.importerId = importerId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setSettings(Map<String, String> settings) {
        this.settings = settings;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Prints every field, credentials included. The maps appear through their own toString, and
     * importer appears through whatever toString Importer defines.
     */
    @Override
    public String toString() {
        return "UserImporter{" +
                "importerId='" + importerId + '\'' +
                ", profileId='" + profileId + '\'' +
                ", userId='" + userId + '\'' +
                ", settings=" + settings +
                ", autoImport=" + autoImport +
                ", importer=" + importer +
                ", credentials=" + credentials +
                '}';
    }
}
