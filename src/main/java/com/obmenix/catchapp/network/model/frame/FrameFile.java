package com.obmenix.catchapp.network.model.frame;

import com.obmenix.catchapp.network.model.FileInfo;
import com.google.gson.annotations.SerializedName;

/**
 * Links a stored file to a frame; every field is filled from the JSON key named in its SerializedName
 * annotation and is null when that key is absent.
 */
public class FrameFile {


    @SerializedName("key")
    private String key;

    @SerializedName("fileInfo")
    private FileInfo fileInfo;

    @SerializedName("fileId")
    private String fileId;

    /**
     * The JSON key is "id" while the field is frameFileId, so renaming the field does not change
     * the wire name but editing the annotation does.
     */
    @SerializedName("id")
    private String frameFileId;

    @SerializedName("frameId")
    private String frameId;


    public String getFileId() {
        return fileId;
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public String getFrameFileId() {
        return frameFileId;
    }

    public String getFrameId() {
        return frameId;
    }

    public String getKey() {
        return key;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileInfo(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    public void setFrameFileId(String frameFileId) {
        this.frameFileId = frameFileId;
    }

    public void setFrameId(String frameId) {
        this.frameId = frameId;
    }

    public void setKey(String key) {
        this.key = key;
    }

}
