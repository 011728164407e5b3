package com.obmenix.catchapp.network.model.frame;

import com.google.gson.annotations.SerializedName;

/**
 * Request body holding only the useFrame flag, serialized under the JSON name given by the SerializedName
 * annotation.
 */
public class ActivateTargetFrameParams {

    @SerializedName("useFrame")
    private boolean useFrame;

    public boolean isUseFrame() {
        return useFrame;
    }

    public void setUseFrame(boolean useFrame) {
        this.useFrame = useFrame;
    }
}
