/*
 * Gson model linking one file, described by FileInfo, to a background through backgroundId, with a
 * free-text parameter; its id comes from BaseModel via getId().
 */
package com.obmenix.catchapp.network.model;

import com.google.gson.annotations.SerializedName;

public class BackgroundFile extends BaseModel {
    @SerializedName("parameter")
    private String parameter;
    @SerializedName("backgroundId")
    private String backgroundId;
    @SerializedName("fileInfo")
    private FileInfo fileInfo;

    public BackgroundFile() {
    }

    public String getBackgroundId() {
        return backgroundId;
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public String getParameter() {
        return parameter;
    }

    public void setBackgroundId(String backgroundId) {
        this.backgroundId = backgroundId;
    }

    public void setFileInfo(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    @Override
    public String toString() {
        // Prints the inherited id first and nests fileInfo through FileInfo.toString(), so one log
        // line shows the whole file record; null fields print as null.
        return "BackgroundFile{" +
                "id='" + getId() + '\'' +
                ", parameter='" + parameter + '\'' +
                ", backgroundId='" + backgroundId + '\'' +
                ", fileInfo=" + fileInfo +
                '}';
    }
}
