/*
 * Room row holding one integer value for one key of a collage preset, scoped by user, collage,
 * preset and profile. CollagePresetEntity creates these from its positions map. The class has no
 * no-argument constructor, so Room reads rows back through the all-field constructor.
 */
package com.obmenix.catchapp.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * The five-column key allows one value per key within a given preset, collage, user and profile.
 */
@Entity(primaryKeys = {
        "userId", "collageId", "presetId", "key", "profileId",
}, tableName = "collage_preset_positions")
public class CollagePresetPositionEntity {
    @NonNull
    private String userId;
    @NonNull
    private String collageId;
    @NonNull
    private String presetId;
    @NonNull
    private String key;
    @NonNull
    @ColumnInfo(defaultValue = "DEFAULT_PROFILE_ID")
    private String profileId;
    // The SQL default of 0 applies only to inserts that leave the column out; the constructor
    // always sets the value.
    @ColumnInfo(defaultValue = "0")
    private int value;

    public CollagePresetPositionEntity(@NonNull String userId, @NonNull String collageId, @NonNull String presetId, @NonNull String key, @NonNull String profileId, int value) {
        this.userId = userId;
        this.collageId = collageId;
        this.presetId = presetId;
        this.key = key;
        this.profileId = profileId;
        this.value = value;
    }

    @NonNull
    public String getCollageId() {
        return collageId;
    }

    @NonNull
    public String getKey() {
        return key;
    }

    @NonNull
    public String getPresetId() {
        return presetId;
    }

    @NonNull
    public String getProfileId() {
        return profileId;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public int getValue() {
        return value;
    }

    public void setCollageId(@NonNull String collageId) {
        this.collageId = collageId;
    }

    public void setKey(@NonNull String key) {
        this.key = key;
    }

    public void setPresetId(@NonNull String presetId) {
        this.presetId = presetId;
    }

    public void setProfileId(@NonNull String profileId) {
        this.profileId = profileId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
