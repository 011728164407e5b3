package com.obmenix.catchapp.network.model.frame;

import com.google.gson.annotations.SerializedName;

/**
 * Request body naming the preset a frame is assigned to.
 */
public class AssignFrameParams {
    /**
     * Sent as {"presetId": "..."}. With Gson's defaults, a null presetId drops the field from the
     * body.
     */
    @SerializedName("presetId")
    private final String presetId;

    public AssignFrameParams(String presetId) {
        this.presetId = presetId;
    }

    public String getPresetId() {
        return presetId;
    }
}
