/*
 * Joins a camera target row, embedded so that its columns sit alongside the video's, with the data
 * of one video recorded for it: id, creation time, local path, name, server URL, status and
 * vehicle id. selected is @Ignore, so it is kept only in memory and starts false on every loaded
 * object.
 */
package com.obmenix.catchapp.db.relation;

import androidx.room.Embedded;
import androidx.room.Ignore;

import com.obmenix.catchapp.db.entity.CameraTargetEntity;

import java.util.Date;

public class TargetAndVideo {
    @Embedded
    private CameraTargetEntity target;

    private String videoId;

    private Date createdAt;

    private String localPath;

    private String name;

    private String serverUrl;

    private String status;

    @Ignore
    private boolean selected;

    private String vehicleId;

    public TargetAndVideo() {
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getName() {
        return name;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getStatus() {
        return status;
    }

    public CameraTargetEntity getTarget() {
        return target;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVideoId() {
        return videoId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTarget(CameraTargetEntity target) {
        this.target = target;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * Sets only the target, leaving every video field null and selected false.
     */
    @Ignore
    public TargetAndVideo(CameraTargetEntity target) {
        this.target = target;
    }
}
