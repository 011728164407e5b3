package com.obmenix.catchapp.network.model.vehicle;

import com.google.gson.annotations.SerializedName;

/**
 * A vehicle body type; presets list the ids of the body types they allow.
 */
public class BodyType {
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * Kept as a string and neither checked nor parsed here.
     */
    @SerializedName("image")
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The address of the body type's picture. */
    public String getImage() {
        return image;
    }
}
