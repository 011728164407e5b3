package com.obmenix.catchapp.network.model.vehicle;

import com.google.gson.annotations.SerializedName;

/**
 * A vehicle body type; presets list the ids of the body types they allow.
 */
public class BodyType {
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
