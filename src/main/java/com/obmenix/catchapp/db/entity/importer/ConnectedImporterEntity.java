/*
 * Maps the connected_importers table, where importerId, profileId and userId together form the
 * key, so the same importer can appear once per profile and user. The UserImporter constructor
 * copies the ids and the autoImport flag. It serializes the settings object to a JSON string with
 * Gson and takes the display name from the nested importer.
 */
package com.obmenix.catchapp.db.entity.importer;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.obmenix.catchapp.network.model.importer.UserImporter;
import com.google.gson.Gson;

@Entity(tableName = "connected_importers", primaryKeys = {"importerId", "profileId", "userId"})
public class ConnectedImporterEntity implements ImporterItem {
    @NonNull
    private String importerId;

    @NonNull
    @ColumnInfo(defaultValue = "DEFAULT_PROFILE_ID")
    private String profileId;

    @NonNull
    private String userId;

    private boolean autoImport;

    // Holds settings as JSON text, or null when the source had no settings.
    private String settings;

    @NonNull
    private String name;

    public ConnectedImporterEntity() { }

    @NonNull
    public String getImporterId() {
        return importerId;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getProfileId() {
        return profileId;
    }

    public String getSettings() {
        return settings;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public boolean isAutoImport() {
        return autoImport;
    }

    public void setAutoImport(boolean autoImport) {
        this.autoImport = autoImport;
    }

    public void setImporterId(@NonNull String importerId) {
        this.importerId = importerId;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setProfileId(@NonNull String profileId) {
        this.profileId = profileId;
    }

    public void setSettings(String settings) {
        this.settings = settings;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    @NonNull
    @Override
    public String toString() {
        // The name field is not included in this output.
        return "ConnectedImporterEntity{" +
                "importerId='" + importerId + '\'' +
                ", profileId='" + profileId + '\'' +
                ", userId='" + userId + '\'' +
                ", settings='" + settings + '\'' +
                ", autoImport=" + autoImport +
                '}';
    }

    @Ignore
    public ConnectedImporterEntity(UserImporter item) {
        setImporterId(item.getImporterId());
        setProfileId(item.getProfileId());
        setUserId(item.getUserId());
        // Gson output is stored as-is, and a null settings object stays null instead of becoming
        // the JSON text null.
        setSettings(item.getSettings() != null
                ? new Gson().toJson(item.getSettings())
                : null );
        setAutoImport(item.isAutoImport());
        // Without a nested importer, name is set to an empty string.
        if (item.getImporter() != null) {
            setName(item.getImporter().getName());
        } else {
            setName("");
        }
    }
}
