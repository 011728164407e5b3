/*
 * Room row for camera_presets, keyed by id, userId and profileId together, so the same preset can
 * be stored once per user and profile. The Preset constructor copies its fields, turns its targets
 * into CameraTargetEntity objects, wraps the frame, collage and collage preset in entities, and
 * joins the body type ids into a comma-separated column. Only the frame and collage ids are
 * columns. The targets and the related entities are @Ignore fields that Room leaves unset on
 * loaded rows until the setters or addTarget fill them.
 */
package com.obmenix.catchapp.db.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.obmenix.catchapp.network.model.collage.Collage;
import com.obmenix.catchapp.network.model.collage.CollagePreset;
import com.obmenix.catchapp.network.model.preset.Preset;
import com.obmenix.catchapp.network.model.preset.Target;
import com.obmenix.catchapp.network.model.vehicle.BodyType;
import com.synevik.library.SeparatedValues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@Entity(
        tableName = "camera_presets",
        primaryKeys = {"id", "userId", "profileId"}
)
public class CameraPresetEntity {

    @NonNull
    private String id;
    @NonNull
    private String name;
    @NonNull
    private String userId;
    @NonNull
    @ColumnInfo(defaultValue = "DEFAULT_PROFILE_ID")
    private String profileId;
    // The column default of 0 fills rows inserted without a createdAt value.
    @NonNull
    @ColumnInfo(defaultValue = "0")
    private Date createdAt;
    @Nullable
    private Date updatedAt;
    @Nullable
    private Date deletedAt;

    @Nullable
    private String frameId;
    @Nullable
    private String collageId;
    @Nullable
    @ColumnInfo(defaultValue = "")
    private String allowedVehicleBodyTypes;

    // Filled by the Preset constructor or by setTargets and addTarget; Room never reads or writes
    // it.
    @Ignore
    private List<CameraTargetEntity> targets;

    @Ignore
    FrameEntity frame;

    @Ignore
    CollageEntity collage;
    @Ignore
    CollagePresetEntity collagePreset;

    public CameraPresetEntity() {
    }

    // Returns a new list, empty for null or empty input, so targets is never null after the Preset
    // constructor. Each target gets this preset's userId and profileId.
    private List<CameraTargetEntity> mapFrom(String userId, String profileId, List<Target> presetTargets) {
        List<CameraTargetEntity> targets = new ArrayList<>();
        if (presetTargets == null || presetTargets.isEmpty()) return targets;

        for (Target target : presetTargets) {
            targets.add(new CameraTargetEntity(userId, profileId, target));
        }

        return targets;
    }

    // Starts an empty list when targets was never set, as on a row loaded by Room.
    public void addTarget(CameraTargetEntity target) {
        if (targets == null) targets = new ArrayList<>();
        targets.add(target);
    }

    public List<String> allowedVehicleBodyTypes() {
        // Null gives an immutable empty list; otherwise the result is a fixed-size list built from
        // the comma split.
        return allowedVehicleBodyTypes == null ? Collections.emptyList()
                : Arrays.asList(SeparatedValues.split(allowedVehicleBodyTypes, ","));
    }

    @Nullable
    public String getAllowedVehicleBodyTypes() {
        return allowedVehicleBodyTypes;
    }

    public CollageEntity getCollage() {
        return collage;
    }

    @Nullable
    public String getCollageId() {
        return collageId;
    }

    public CollagePresetEntity getCollagePreset() {
        return collagePreset;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    @Nullable
    public Date getDeletedAt() {
        return deletedAt;
    }

    public FrameEntity getFrame() {
        return frame;
    }

    @Nullable
    public String getFrameId() {
        return frameId;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfileId() {
        return profileId;
    }

    // Can be null on a row loaded by Room, so callers must check it; addTarget does this itself.
    public List<CameraTargetEntity> getTargets() {
        return targets;
    }

    @Nullable
    public Date getUpdatedAt() {
        return updatedAt;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setAllowedVehicleBodyTypes(@Nullable String allowedVehicleBodyTypes) {
        this.allowedVehicleBodyTypes = allowedVehicleBodyTypes;
    }

    public void setCollage(CollageEntity collage) {
        this.collage = collage;
    }

    public void setCollageId(@Nullable String collageId) {
        this.collageId = collageId;
    }

    public void setCollagePreset(CollagePresetEntity collagePreset) {
        this.collagePreset = collagePreset;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(@Nullable Date deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setFrame(FrameEntity frame) {
        this.frame = frame;
    }

    public void setFrameId(@Nullable String frameId) {
        this.frameId = frameId;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setTargets(List<CameraTargetEntity> targets) {
        this.targets = targets;
    }

    public void setUpdatedAt(@Nullable Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public CameraPresetEntity(String userId, String profileId, Preset preset) {
        // The default is applied before mapFrom and CollagePresetEntity receive profileId, so the
        // targets and the collage preset carry the same "DEFAULT_PROFILE_ID" key as this row.
        profileId = profileId == null ? "DEFAULT_PROFILE_ID" : profileId;
        this.id = preset.getId();
        this.name = preset.getName();
        this.userId = userId;
        this.profileId = profileId;
        this.createdAt = preset.getCreatedAt();
        this.updatedAt = preset.getUpdatedAt();
        // A preset from the server is live: it carries no deletion time.
        this.deletedAt = null;
        this.targets = mapFrom(userId, profileId, preset.getTargets());
        // frameId and frame are set only together, so a preset without a frame leaves both null.
        if (preset.getFrame() != null) {
            this.frameId = preset.getFrame().getId();
            this.frame = new FrameEntity(preset.getFrame());
        }
        if (preset.getCollage() != null) {
            Collage collage = preset.getCollage();
            CollagePreset collagePreset = collage.getCollagePreset();
            this.collageId = collage.getId();
            this.collage = new CollageEntity(collage);
            // The collage preset is keyed by the same userId and profileId as this preset.
            this.collagePreset = new CollagePresetEntity(userId, profileId, collagePreset);
        }
        // A null or empty list leaves the column unset, which allowedVehicleBodyTypes() reads back
        // as an empty list.
        if (preset.getAllowedVehicleBodyTypes() != null && !preset.getAllowedVehicleBodyTypes().isEmpty()) {
            List<String> mappedTypes = preset.getAllowedVehicleBodyTypes()
                    .stream()
                    .map(BodyType::getId)
                    .collect(Collectors.toList());
            // Only the ids are stored: body types with ids x and y give "x,y", and the split in
            // allowedVehicleBodyTypes() reverses this.
            setAllowedVehicleBodyTypes(SeparatedValues.join(mappedTypes, ","));
        }
    }
}
