package com.obmenix.catchapp.network.model.frame;

import com.obmenix.catchapp.network.model.FileInfo;
import com.synevik.library.nx2;

/**
 * Links a stored file to a frame; every field is filled from the JSON key named in its nx2
 * annotation and is null when that key is absent.
 */
public class FrameFile {


    @nx2("key")
    private String key;

    @nx2("fileInfo")
    private FileInfo fileInfo;

    @nx2("fileId")
    private String fileId;

    /**
     * The JSON key is "id" while the field is frameFileId, so renaming the field does not change
     * the wire name but editing the annotation does.
     */
    @nx2("id")
    private String frameFileId;

    @nx2("frameId")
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
