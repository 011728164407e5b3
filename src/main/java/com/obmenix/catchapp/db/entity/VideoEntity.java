/*
 * Stores a video for each user, vehicle, preset and camera target in the Room table videos. A
 * video built from a camera target starts with default status and a local path, with no server id
 * or URL. Those fields and the status change later through setters, and a selection flag exists
 * only in memory.
 */
package com.obmenix.catchapp.db.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.obmenix.catchapp.db.def.VideoStatus;

import java.util.Date;

/**
 * The four-part key allows one video for each user, vehicle, preset and target; presetId and
 * targetId have empty-text column defaults for rows written without them.
 */
@Entity(
        tableName = "videos",
        primaryKeys = {"userId", "vehicleId", "presetId", "targetId"}
)
public class VideoEntity {


    @NonNull
    private String userId;

    @NonNull
    private String vehicleId;

    @NonNull
    @ColumnInfo(defaultValue = "")
    private String presetId;

    @NonNull
    @ColumnInfo(defaultValue = "")
    private String targetId;

    @NonNull
    @VideoStatus.Status
    @ColumnInfo(defaultValue = "default")
    private String status;

    // createdAt has no column default; the camera-target constructor sets it, and otherwise it
    // stays null until setCreatedAt.
    private Date createdAt;

    @Nullable
    private String name;

    @Nullable
    private String localPath;

    @Nullable
    private String serverUrl;

    // Null from the camera-target constructor, which supplies only a local path.
    @Nullable
    private String videoId;


    @NonNull
    public String getUserId() {
        return userId;
    }

    @NonNull
    public String getVehicleId() {
        return vehicleId;
    }

    @NonNull
    public String getTargetId() {
        return targetId;
    }

    @VideoStatus.Status
    public String getStatus() {
        return status;
    }

    @NonNull
    public Date getCreatedAt() {
        return createdAt;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getLocalPath() {
        return localPath;
    }

    @Nullable
    public String getServerUrl() {
        return serverUrl;
    }

    @Nullable
    public String getVideoId() {
        return videoId;
    }


    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public void setVehicleId(@NonNull String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setTargetId(@NonNull String targetId) {
        this.targetId = targetId;
    }

    public void setStatus(@VideoStatus.Status String status) {
        this.status = status;
    }

    public void setCreatedAt(@NonNull Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public void setLocalPath(@Nullable String localPath) {
        this.localPath = localPath;
    }

    public void setServerUrl(@Nullable String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setVideoId(@Nullable String videoId) {
        this.videoId = videoId;
    }

    @NonNull
    public String getPresetId() {
        return presetId;
    }

    public void setPresetId(@NonNull String presetId) {
        this.presetId = presetId;
    }

    // Not a column, so the selection resets to false whenever a row is loaded from the table.
    @Ignore
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public VideoEntity() {
    }

    // userId and presetId are read from the target, and the target's own id becomes targetId, so
    // the video sits under the same user and preset as its target; a null target throws
    // NullPointerException.
    @Ignore
    public VideoEntity(CameraTargetEntity targetEntity, String vehicleId, String name, String localPath) {
        setUserId(targetEntity.getUserId());
        setPresetId(targetEntity.getPresetId());
        setVehicleId(vehicleId);
        setTargetId(targetEntity.getId());
        setName(name);
        setLocalPath(localPath);
        setCreatedAt(new Date());
        // Status starts as default, the same value as the column default, and videoId and
        // serverUrl are cleared explicitly.
        setStatus("default");
        setVideoId(null);
        setServerUrl(null);
    }
}
