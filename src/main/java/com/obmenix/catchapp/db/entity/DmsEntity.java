/*
 * Room row for a DMS linked to a user under a profile, built from the network UserDms model. The
 * UserDms constructor flattens the nested Dms details into plain columns and turns the Settings
 * object into a JSON string with Gson, so readers must parse settings back before using it. The
 * supports list is likewise stored as one packed string. Rows are keyed by dmsId, userId and
 * profileId together, so one DMS can appear once for each user and profile pair.
 */
package com.obmenix.catchapp.db.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.obmenix.catchapp.network.model.dms.Dms;
import com.obmenix.catchapp.network.model.dms.Settings;
import com.obmenix.catchapp.network.model.dms.UserDms;
import com.google.gson.Gson;
import com.synevik.library.AppHelpers;

import java.util.Date;

@Entity(tableName = "dms", primaryKeys = {"dmsId", "userId", "profileId"})
public class DmsEntity {

    // Rows inserted without a profileId value get the literal text DEFAULT_PROFILE_ID as their key
    // part.
    @NonNull
    @ColumnInfo(defaultValue = "DEFAULT_PROFILE_ID")
    private String profileId;
    @NonNull
    private String userId;
    @NonNull
    private String dmsId;
    @NonNull
    @ColumnInfo(defaultValue = "0")
    private boolean autoUpload;
    // Gson JSON of a Settings object, written by the UserDms constructor.
    @Nullable
    private String settings;
    @Nullable
    private String clientId;

    // Supports list packed into one string by AppHelpers.packList; it stays null when the source
    // list is null.
    @Nullable
    private String supports;
    @Nullable
    private String username;
    // In the schema the column default is the text false; a new Java object starts with false as
    // well.
    @NonNull
    @ColumnInfo(defaultValue = "false")
    private boolean isClientDms;
    @NonNull
    private String name;

    @NonNull
    @ColumnInfo(defaultValue = "0")
    private Date createdAt;
    @Nullable
    private Date updatedAt;
    @Nullable
    private Date deletedAt;

    @Nullable
    public String getClientId() {
        return clientId;
    }

    @NonNull
    public Date getCreatedAt() {
        return createdAt;
    }

    @Nullable
    public Date getDeletedAt() {
        return deletedAt;
    }

    @NonNull
    public String getDmsId() {
        return dmsId;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getProfileId() {
        return profileId;
    }

    @Nullable
    public String getSettings() {
        return settings;
    }

    @Nullable
    public String getSupports() {
        return supports;
    }

    @Nullable
    public Date getUpdatedAt() {
        return updatedAt;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    @Nullable
    public String getUsername() {
        return username;
    }

    public boolean isAutoUpload() {
        return autoUpload;
    }

    public boolean isClientDms() {
        return isClientDms;
    }

    public void setAutoUpload(boolean autoUpload) {
        this.autoUpload = autoUpload;
    }

    public void setClientDms(boolean clientDms) {
        isClientDms = clientDms;
    }

    public void setClientId(@Nullable String clientId) {
        this.clientId = clientId;
    }

    public void setCreatedAt(@NonNull Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(@Nullable Date deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setDmsId(@NonNull String dmsId) {
        this.dmsId = dmsId;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setProfileId(@NonNull String profileId) {
        this.profileId = profileId;
    }

    public void setSettings(@Nullable String settings) {
        this.settings = settings;
    }

    public void setSupports(@Nullable String supports) {
        this.supports = supports;
    }

    public void setUpdatedAt(@Nullable Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public void setUsername(@Nullable String username) {
        this.username = username;
    }

    public DmsEntity() {
    }

    // Copies the three key ids, autoUpload and clientId straight from the UserDms. It never sets
    // username or any of the three dates, so createdAt stays null until setCreatedAt is called.
    public DmsEntity(UserDms dms) {
        setProfileId(dms.getProfileId());
        setUserId(dms.getUserId());
        setDmsId(dms.getDmsId());
        setAutoUpload(dms.isAutoUpload());
        // Passing Settings.class as the type makes Gson serialize the value by that declared type.
        final Gson gson = new Gson();
        setSettings(gson.toJson(dms.getSettings(), Settings.class));
        setClientId(dms.getClientId());

        final Dms dmsDetails = dms.getDms();
        // With no nested Dms, name, supports and the client flag keep their field defaults: null,
        // null and false.
        if (null != dmsDetails) {
            setClientDms(dmsDetails.isClientDms());
            setName(dmsDetails.getName());
            if (dmsDetails.getSupports() != null) {
                setSupports(AppHelpers.packList(dmsDetails.getSupports()));
            }
        }
    }
}
