/*
 * Gson reads the JSON key results into this page's vehicle list, which is null when the key is
 * missing.
 */
package com.obmenix.catchapp.network.model.vehicle;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the user's vehicles.
 */
public class VehiclesResponse {
    @SerializedName("results")
    private List<Vehicle> results;

    public List<Vehicle> getResults() {
        return results;
    }
}
