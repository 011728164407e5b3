/*
 * Room row for the background_files table: one row per file of a background, keyed by the file's
 * own id. The four-argument constructor merges the background's identity and allowed types, the
 * file's timestamps and parameter, the FileInfo details and a local path into one flat row. It
 * sets the timestamps through inherited setters. allowedTypes is stored as one comma-joined
 * string, with list accessors that convert in each direction.
 */
package com.obmenix.catchapp.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.obmenix.catchapp.network.model.Background;
import com.obmenix.catchapp.network.model.BackgroundFile;
import com.obmenix.catchapp.network.model.FileInfo;
import com.synevik.library.SeparatedValues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Entity(tableName = "background_files")
public class BackgroundFileEntity extends BaseEntity {
    /**
     * Directory name for background files; because it is static, Room creates no column for it.
     */
    @Ignore
    public static final String BACKGROUNDS_DIR = "backgrounds";

    /**
     * The key is the file's id, not the background's, so one background can fill several rows.
     */
    @NonNull
    @PrimaryKey
    private String fileId;
    /**
     * Holds the parent background's id, so every file row of that background carries the same
     * value.
     */
    @NonNull
    private String id;

    /**
     * Set only from the constructor argument or the setter, and separate from the server-side
     * path.
     */
    private String localPath;

    private String filename;
    private String path;
    private String type;
    private String name;

    private boolean active;
    private String allowedTypes;
    private String parameter;
    private String userId;
    private boolean isPrimary;
    private boolean legacy;

    public BackgroundFileEntity() {
    }

    public String getAllowedTypes() {
        return allowedTypes;
    }

    public List<String> getAllowedTypesList() {
        // String.split drops trailing empty parts but keeps inner ones: "a,,b" gives [a, "", b],
        // "a,b," gives [a, b], and "" gives one empty string. The list is fixed-size.
        return allowedTypes != null ? Arrays.asList(allowedTypes.split(",")) : new ArrayList<>();
    }

    public String getFileId() {
        return fileId;
    }

    public String getFilename() {
        return filename;
    }

    public String getId() {
        return id;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getName() {
        return name;
    }

    public String getParameter() {
        return parameter;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isLegacy() {
        return legacy;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAllowedTypes(String allowedTypes) {
        this.allowedTypes = allowedTypes;
    }

    public void setAllowedTypesList(List<String> allowedTypes) {
        // The inverse of getAllowedTypesList; a null list stores null, which reads back as an
        // empty list.
        this.allowedTypes = allowedTypes != null ? SeparatedValues.join(allowedTypes, ",") : null;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLegacy(boolean legacy) {
        this.legacy = legacy;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPrimary(boolean isPrimary) {
        this.isPrimary = isPrimary;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public BackgroundFileEntity(String userId, Background background, BackgroundFile backgroundFile, String localPath) {
        setUserId(userId);
        setId(background.getId());
        setName(background.getName());
        setActive(background.isActive());
        setAllowedTypesList(background.getAllowedTypes());

        setCreatedAt(backgroundFile.getCreatedAt());
        setUpdatedAt(backgroundFile.getUpdatedAt());
        setDeletedAt(backgroundFile.getDeletedAt());
        setParameter(backgroundFile.getParameter());

        setLocalPath(localPath);
        FileInfo fileInfo = backgroundFile.getFileInfo();
        // Without FileInfo, fileId, filename, path and type stay null, and isPrimary and legacy
        // stay false.
        if (fileInfo != null) {
            setFileId(fileInfo.getId());
            setFilename(fileInfo.getFilename());
            setPath(fileInfo.getPath());
            setType(fileInfo.getType());
            setPrimary(fileInfo.isPrimary());
            setLegacy(fileInfo.isLegacy());
        }
    }
}
