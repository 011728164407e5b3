/*
 * Links one file to a collage: collageId points back at the owning Collage, fileId names the file,
 * and fileInfo carries its nested details, all filled by Gson from the matching JSON keys.
 */
package com.obmenix.catchapp.network.model.collage;

import com.obmenix.catchapp.network.model.FileInfo;
import com.google.gson.annotations.SerializedName;

public class CollageFile {
    @SerializedName("collageId") private String collageId;
    @SerializedName("fileId") private String fileId;
    @SerializedName("fileInfo") private FileInfo fileInfo;
    @SerializedName("id") private String id;
    /**
     * Free-form key string, copied from the JSON as is.
     */
    @SerializedName("key") private String key;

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
