/*
 * Room row for a file belonging to a user, filled from the network FileInfo model. The FileInfo
 * constructor copies the file's metadata and its created, updated and deleted dates. The dates are
 * stored through setters inherited from BaseEntity. The key is id plus userId, so one file id can
 * be stored separately for each user.
 */
package com.obmenix.catchapp.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.obmenix.catchapp.network.model.FileInfo;

@Entity(tableName = "files", primaryKeys = {"id", "userId"})
public class FileEntity extends BaseEntity {

    @NonNull
    private String id;
    @NonNull
    private String userId;
    // Set from the caller's argument in the FileInfo constructor, not read from the FileInfo.
    private String vehicleId;
    private String dmsId;
    private String imageId;
    private String filename;
    // Filled from the FileInfo thumbnail path, not from a full file path.
    private String url;
    // Size exactly as FileInfo reports it; no unit conversion happens here.
    private long size;
    private String type;
    private boolean primary;
    private boolean legacy;
    private boolean visible;

    public String getDmsId() {
        return dmsId;
    }

    public String getFilename() {
        return filename;
    }

    public String getId() {
        return id;
    }

    public String getImageId() {
        return imageId;
    }

    public long getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public boolean isLegacy() {
        return legacy;
    }

    public boolean isPrimary() {
        return primary;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setDmsId(String dmsId) {
        this.dmsId = dmsId;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setLegacy(boolean legacy) {
        this.legacy = legacy;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public FileEntity() {
    }

    // Maps one FileInfo onto this row; userId and vehicleId come from the arguments rather than
    // the FileInfo. fileInfo itself must not be null, since its getters are called at once. Every
    // other value is copied as is, nulls included.
    public FileEntity(String userId, FileInfo fileInfo, String vehicleId) {
        setId(fileInfo.getId());
        setUserId(userId);
        setVehicleId(vehicleId);
        setDmsId(fileInfo.getDmsId());
        setImageId(fileInfo.getImageId());
        setFilename(fileInfo.getFilename());
        setUrl(fileInfo.getThumbnailPath());
        setSize(fileInfo.getSize());
        setType(fileInfo.getType());
        setPrimary(fileInfo.isPrimary());
        setLegacy(fileInfo.isLegacy());
        setVisible(fileInfo.isVisible());

        // These three dates go through the BaseEntity setters, so the row keeps the FileInfo
        // timestamps rather than the time of insertion.
        setCreatedAt(fileInfo.getCreatedAt());
        setUpdatedAt(fileInfo.getUpdatedAt());
        setDeletedAt(fileInfo.getDeletedAt());
    }
}
