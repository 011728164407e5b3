/*
 * Gson model of a server frame; frameFiles keeps the files in the order the JSON lists them and is
 * null when the key is missing.
 */
package com.obmenix.catchapp.network.model.frame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A user's frame as returned by the server, with its files.
 */
public class Frame {
    @SerializedName("id") private String id;
    @SerializedName("userId") private String userId;
    @SerializedName("name") private String name;
    @SerializedName("frameFiles") private List<FrameFile> frameFiles;

    public List<FrameFile> getFrameFiles() {
        return frameFiles;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }
}
