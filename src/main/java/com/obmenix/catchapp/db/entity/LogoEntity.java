/*
 * Room row for one logo file of one user, keyed by id and userId together, so the same logo id can
 * be stored once per user; the created, updated and deleted times come from BaseEntity.
 */
package com.obmenix.catchapp.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * A logo file of a user; localPath is where its downloaded copy is kept.
 */
@Entity(tableName = "logos", primaryKeys = {"id", "userId"})
public class LogoEntity extends BaseEntity {
    @NonNull
    private String id;
    // Part of the key; LogoDao.insert deletes every row with this userId before writing the new
    // list.
    @NonNull
    private String userId;
    private String filename;
    private String url;
    private String localPath;
    // A primitive long, so a row whose size was never set reads 0 rather than null.
    private long size;
    // The value LogoDao.getLogos matches exactly when it filters a user's logos.
    private String type;
    private boolean isPrimary;

    public LogoEntity() {
    }

    public String getFilename() {
        return filename;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getLocalPath() {
        return localPath;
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

    @NonNull
    public String getUserId() {
        return userId;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setPrimary(boolean isPrimary) {
        this.isPrimary = isPrimary;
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

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
