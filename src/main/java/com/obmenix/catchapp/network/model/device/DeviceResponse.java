/*
 * Holds a device record as Gson reads it back, adding a record id and the owning userId to the
 * device id and Meta that Device carries.
 */
package com.obmenix.catchapp.network.model.device;

import com.google.gson.annotations.SerializedName;

public class DeviceResponse {
    @SerializedName("id") private String id;
    @SerializedName("userId") private String userId;
    @SerializedName("deviceId") private String deviceId;
    @SerializedName("meta") private Meta meta;

    public DeviceResponse() {}

    /**
     * Sets only deviceId and meta; id and userId stay null until set or parsed.
     */
    public DeviceResponse(String deviceId) {
        this();

        this.deviceId = deviceId;
        this.meta = Meta.getInstance();
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getId() {
        return id;
    }

    public Meta getMeta() {
        return meta;
    }

    public String getUserId() {
        return userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints all four fields under the label Device.
        return "Device{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", meta=" + meta +
                '}';
    }
}
