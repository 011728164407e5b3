/*
 * Room row holding one text value for one key of a collage preset, scoped by user, collage, preset
 * and profile. CollagePresetEntity creates these from its texts map. Room reads rows back through
 * the all-field constructor, since there is no no-argument one.
 */
package com.obmenix.catchapp.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * Uses the same five-column key as the position rows, so each key has at most one text per preset,
 * collage, user and profile.
 */
@Entity(primaryKeys = {
        "userId", "collageId", "presetId", "key", "profileId",
}, tableName = "collage_presets_texts")
public class CollagePresetsTextEntity {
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
    // The only column not marked non-null; a null value from the preset's texts map is stored as
    // null.
    private String value;

    public CollagePresetsTextEntity(@NonNull String userId, @NonNull String collageId, @NonNull String presetId, @NonNull String key, @NonNull String profileId, String value) {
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

    public String getValue() {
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

    public void setValue(String value) {
        this.value = value;
    }
}
