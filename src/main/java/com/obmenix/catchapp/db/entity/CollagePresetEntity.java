/*
 * Room row tying a preset to a collage for one user and profile, built from a network
 * CollagePreset. Its constructor also expands the preset's position and text maps into
 * CollagePresetPositionEntity and CollagePresetsTextEntity rows. Those rows share the same user,
 * collage, preset and profile ids. Both lists are ignored by Room and exist only on the object in
 * memory.
 */
package com.obmenix.catchapp.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.obmenix.catchapp.network.model.collage.CollagePreset;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The four-column key allows one row per preset and collage for each user and profile.
 */
@Entity(primaryKeys = {
        "userId", "presetId", "collageId", "profileId",
}, tableName = "collage_presets")
public class CollagePresetEntity {
    @NonNull
    private String userId;
    @NonNull
    private String presetId;
    @NonNull
    @ColumnInfo(defaultValue = "DEFAULT_PROFILE_ID")
    private String profileId;
    @NonNull
    private String collageId;

    private Date createdAt;
    private Date updatedAt;

    // Not persisted; it is null on rows loaded by Room and is filled only by the CollagePreset
    // constructor, as is texts.
    @Ignore
    private List<CollagePresetPositionEntity> positions;

    @Ignore
    private List<CollagePresetsTextEntity> texts;

    public CollagePresetEntity() {
    }

    @NonNull
    public String getCollageId() {
        return collageId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public List<CollagePresetPositionEntity> getPositions() {
        return positions;
    }

    @NonNull
    public String getPresetId() {
        return presetId;
    }

    @NonNull
    public String getProfileId() {
        return profileId;
    }

    public List<CollagePresetsTextEntity> getTexts() {
        return texts;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setCollageId(@NonNull String collageId) {
        this.collageId = collageId;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setPresetId(@NonNull String presetId) {
        this.presetId = presetId;
    }

    public void setProfileId(@NonNull String profileId) {
        this.profileId = profileId;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    // A null input returns at once, leaving every field null, including the two child lists.
    @Ignore
    public CollagePresetEntity(String userId, String profileId, CollagePreset input) {
        if(input == null) return;

        setUserId(userId);
        setProfileId(profileId);
        setPresetId(input.getPresetId());
        setCollageId(input.getCollageId());
        setCreatedAt(input.getCreatedAt());
        setUpdatedAt(input.getUpdatedAt());

        Map<String, Integer> inputPositions = input.getPositions();
        Map<String, String> inputTexts = input.getTexts();

        positions = new ArrayList<>();
        texts = new ArrayList<>();

        // Each map entry becomes one child row, and a null or empty map leaves the list empty
        // rather than null. Example: positions {a=1, b=2} yield two position rows with values 1
        // and 2.
        if(inputPositions != null && !inputPositions.isEmpty()) {
            for(Map.Entry<String, Integer> entry : inputPositions.entrySet()) {
                positions.add(
                        new CollagePresetPositionEntity(
                                userId, input.getCollageId(), input.getPresetId(), entry.getKey(), profileId, entry.getValue()
                        )
                );
            }
        }

        if(inputTexts != null && !inputTexts.isEmpty()) {
            for(Map.Entry<String, String> entry : inputTexts.entrySet()) {
                texts.add(
                        new CollagePresetsTextEntity(
                                userId, input.getCollageId(), input.getPresetId(), entry.getKey(), profileId, entry.getValue()
                        )
                );
            }
        }
    }
}
