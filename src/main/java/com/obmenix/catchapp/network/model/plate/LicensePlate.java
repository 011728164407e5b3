/*
 * Gson model of a license plate image; fileId and file arrive as separate keys, and either may be
 * null when the JSON omits it, so one cannot be assumed from the other.
 */
package com.obmenix.catchapp.network.model.plate;

import com.obmenix.catchapp.network.model.FileInfo;
import com.google.gson.annotations.SerializedName;

/**
 * A license plate image assigned to the user.
 */
public class LicensePlate {
    @SerializedName("id") private String id;
    @SerializedName("name") private String name;
    @SerializedName("fileId") private String fileId;
    @SerializedName("file") private FileInfo file;

    public FileInfo getFile() {
        return file;
    }

    public String getFileId() {
        return fileId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
