/*
 * Carries per-category image counts for a vehicle as Gson reads them from the keys collage,
 * details, exterior, interior, total and vin. Each is a plain int that stays 0 when its key is
 * absent from the JSON.
 */
package com.obmenix.catchapp.network.model.vehicle;

import com.google.gson.annotations.SerializedName;

public class ImageCount {
    @SerializedName("collage")
    private int collage;

    @SerializedName("details")
    private int details;

    @SerializedName("exterior")
    private int exterior;

    @SerializedName("interior")
    private int interior;

    @SerializedName("total")
    private int total;

    @SerializedName("vin")
    private int vin;

    public int getCollage() {
        return collage;
    }

    public int getDetails() {
        return details;
    }

    public int getExterior() {
        return exterior;
    }

    public int getInterior() {
        return interior;
    }

    /**
     * Returns total as stored. It is not computed from the five category counts, so it can differ
     * from their sum if the source sends different values.
     */
    public int getTotal() {
        return total;
    }

    public int getVin() {
        return vin;
    }

    public void setCollage(int collage) {
        this.collage = collage;
    }

    public void setDetails(int details) {
        this.details = details;
    }

    public void setExterior(int exterior) {
        this.exterior = exterior;
    }

    public void setInterior(int interior) {
        this.interior = interior;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVin(int vin) {
        this.vin = vin;
    }
}
