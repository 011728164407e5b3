package com.obmenix.catchapp.network.model.collage;

import com.obmenix.catchapp.network.model.FileInfo;
import com.synevik.library.nx2;

/**
 * One file placed in a collage; key names the slot it occupies.
 */
public class CollageFile {
    @nx2("collageId") private String collageId;
    @nx2("fileId") private String fileId;
    @nx2("fileInfo") private FileInfo fileInfo;
    @nx2("id") private String id;
    /**
     * Slot key, matching entries in the collage's positionKeys.
     */
    @nx2("key") private String key;

    public String getCollageId() {
        return collageId;
    }

    public String getFileId() {
        return fileId;
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public void setCollageId(String collageId) {
        this.collageId = collageId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileInfo(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
