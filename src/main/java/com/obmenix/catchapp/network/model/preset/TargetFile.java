/*
 * Pairs a FileInfo with an id for a target's file. Gson reads both from the fileInfo and id keys,
 * and each is null when its key is absent.
 */
package com.obmenix.catchapp.network.model.preset;

import com.obmenix.catchapp.network.model.FileInfo;
import com.google.gson.annotations.SerializedName;

/**
 * With no toString override, printing an instance shows only the class name and hash code.
 */
public class TargetFile {


    @SerializedName("fileInfo")
    private FileInfo fileInfo;
    @SerializedName("id")
    private String id;


    public TargetFile() {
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
