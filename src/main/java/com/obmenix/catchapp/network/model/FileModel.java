/*
 * Gson model tying a file to a user: userId and fileId strings plus the file's FileInfo details.
 */
package com.obmenix.catchapp.network.model;

import com.google.gson.annotations.SerializedName;

public class FileModel extends BaseModel {
    @SerializedName("userId")
    private String userId;
    @SerializedName("fileId")
    private String fileId;
    /**
     * Nested object that Gson parses into a FileInfo; stays null when the key is absent.
     */
    @SerializedName("fileInfo")
    private FileInfo fileInfo;

    public FileModel() {
    }

    public String getFileId() {
        return fileId;
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileInfo(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints userId, fileId and the nested FileInfo, but not the inherited id.
        return "FileModel{" +
                "userId='" + userId + '\'' +
                ", fileId='" + fileId + '\'' +
                ", fileInfo=" + fileInfo +
                '}';
    }
}
