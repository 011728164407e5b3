/*
 * Bundles a vehicle search request for Gson: the user entity, a page number, a VIN string and an
 * exact flag, serialized under the keys user, page, vin and exact.
 */
package com.obmenix.catchapp.network.model.vehicle;

import com.obmenix.catchapp.db.entity.UserEntity;
import com.google.gson.annotations.SerializedName;

public class VehicleRequestParams {

    @SerializedName("user")
    private UserEntity user;

    @SerializedName("page")
    private int page;

    @SerializedName("vin")
    private String vin;

    @SerializedName("exact")
    private boolean exact;

    /**
     * Stores every argument as given, with no null checks and no bound on page. The setters below
     * can change any of the four fields afterwards.
     */
    public VehicleRequestParams(UserEntity user, int page, String vin, boolean exact) {
        this.user = user;
        this.page = page;
        this.vin = vin;
        this.exact = exact;
    }

    public int getPage() {
        return page;
    }

    public UserEntity getUser() {
        return user;
    }

    public String getVin() {
        return vin;
    }

    public boolean isExact() {
        return exact;
    }

    public void setExact(boolean exact) {
        this.exact = exact;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
