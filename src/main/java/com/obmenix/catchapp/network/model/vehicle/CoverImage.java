/*
 * Holds a vehicle's cover image as Gson reads it, exposing only the preview file from the JSON key
 * previewFile.
 */
package com.obmenix.catchapp.network.model.vehicle;

import com.obmenix.catchapp.network.model.FileInfo;
import com.google.gson.annotations.SerializedName;

public class CoverImage {
    @SerializedName("previewFile")
    private FileInfo previewFile;

    public FileInfo getPreviewFile() {
        return previewFile;
    }

    public void setPreviewFile(FileInfo previewFile) {
        this.previewFile = previewFile;
    }
}
