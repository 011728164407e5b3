/*
 * Row holder for a frame query: each row carries one frame's id, userId and name beside one file's
 * columns, so a frame with three files comes back as three rows with the same id.
 */
package com.obmenix.catchapp.db.relation;

/**
 * Flat projection of a frame joined with one of its files; the file columns are null for a frame
 * without files.
 */
public class FrameAndFiles {

    /**
     * Same on every row of one frame; grouping rows by it rebuilds the frame with all its files.
     */
    private String id;

    private String userId;

    private String name;

    private String frameFileId;

    private String fileId;

    private String key;

    private String fileName;

    private String url;

    private String localPath;

    /**
     * Room builds each row through this no-argument constructor and then fills the fields through
     * the setters, which is why none of them is final.
     */
    public FrameAndFiles() {
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFrameFileId() {
        return frameFileId;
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

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFrameFileId(String frameFileId) {
        this.frameFileId = frameFileId;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
