/*
 * Has the same shape as TargetFile, a FileInfo and an id, read from the fileInfo and id keys and
 * null when missing. Target holds one of each type.
 */
package com.obmenix.catchapp.network.model.preset;

import com.obmenix.catchapp.network.model.FileInfo;
import com.google.gson.annotations.SerializedName;

public class TutorialFile {


    @SerializedName("fileInfo")
    private FileInfo fileInfo;
    @SerializedName("id")
    private String id;


    /**
     * Gson uses this no-argument constructor before it sets the fields.
     */
    public TutorialFile() {
    }


    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public String getId() {
        return id;
    }

    public void setFileInfo(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    public void setId(String id) {
        this.id = id;
    }
}
