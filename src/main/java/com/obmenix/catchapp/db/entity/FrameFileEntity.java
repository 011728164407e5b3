/*
 * Room row for one file of a frame, keyed only by its own frame file id. It is built from the
 * network FrameFile, taking the frame id from the caller. The name and thumbnail URL are copied
 * from the nested FileInfo when one is present. The constructor never sets localPath; it is filled
 * later through its setter.
 */
package com.obmenix.catchapp.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.obmenix.catchapp.network.model.FileInfo;
import com.obmenix.catchapp.network.model.frame.FrameFile;

@Entity(tableName = "frame_files", primaryKeys = {"id"})
public class FrameFileEntity {
    @NonNull
    private String id;
    // Id of the owning FrameEntity as passed to the constructor, not read from the FrameFile.
    private String frameId;
    private String fileId;
    private String key;
    // Holds the FileInfo thumbnail path.
    private String url;
    private String localPath;
    private String fileName;

    public FrameFileEntity() {
    }

    public FrameFileEntity(String frameId, FrameFile frameFile) {
        this.setId(frameFile.getFrameFileId());
        this.setFileId(frameFile.getFileId());
        this.setKey(frameFile.getKey());
        this.setFileId(frameFile.getFileId());
        this.setFrameId(frameId);
        FileInfo file = frameFile.getFileInfo();
        // Without a FileInfo, fileName and url stay null.
        if (null != file) {
            this.setFileName(file.getFilename());
            this.setUrl(file.getThumbnailPath());
        }

    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFrameId() {
        return frameId;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getUrl() {
        return url;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFrameId(String frameId) {
        this.frameId = frameId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
