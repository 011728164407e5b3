package com.obmenix.catchapp.network.model.dms;

import com.google.gson.annotations.SerializedName;

/**
 * A location reported by the user's DMS.
 */
public class DmsLocation {
    /**
     * An id missing from the body reads as 0, which DmsSettings treats as no location.
     */
    @SerializedName("id") private int id;
    @SerializedName("name") private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
