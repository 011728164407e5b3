package com.obmenix.catchapp.network.model.vehicle;

import com.google.gson.annotations.SerializedName;

/**
 * Where a vehicle was created; the coordinates come as decimal strings.
 */
public class GeoLocation {
    /**
     * Strings, so they must be parsed before any arithmetic, for example "52.5200" to a double.
     */
    @SerializedName("lat") private String lat;
    @SerializedName("lng") private String lng;
    @SerializedName("address") private String address;

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
