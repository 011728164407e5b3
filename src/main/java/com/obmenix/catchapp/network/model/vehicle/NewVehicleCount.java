/*
 * Pairs a DMS id and name with a count and an int status, read and written by Gson under the keys
 * shown. The four constants name the status values 0 to 3, but setStatus accepts any int without
 * checking. toString prints all four fields.
 */
package com.obmenix.catchapp.network.model.vehicle;

import com.google.gson.annotations.SerializedName;

public class NewVehicleCount {

    public static final int DEFAULT = 0;
    public static final int LOADING = 1;
    public static final int FINISHED = 2;
    public static final int ERROR = 3;

    @SerializedName("dmsId")
    private String dmsId;

    @SerializedName("dmsName")
    private String dmsName;

    @SerializedName("count")
    private int count;

    @SerializedName("status")
    private int status;

    public NewVehicleCount() {
    }

    /**
     * Status keeps the int default 0, which equals DEFAULT, so a count built here starts in that
     * state until setStatus changes it.
     */
    public NewVehicleCount(String dmsId, String dmsName, int count) {
        this.dmsId = dmsId;
        this.dmsName = dmsName;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getDmsId() {
        return dmsId;
    }

    public String getDmsName() {
        return dmsName;
    }

    public int getStatus() {
        return status;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDmsId(String dmsId) {
        this.dmsId = dmsId;
    }

    public void setDmsName(String dmsName) {
        this.dmsName = dmsName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "NewVehicleCount{" +
                "dmsId='" + dmsId + '\'' +
                ", dmsName='" + dmsName + '\'' +
                ", count=" + count +
                ", status=" + status +
                '}';
    }
}
