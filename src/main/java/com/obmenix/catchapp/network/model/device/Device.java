/*
 * Describes this device for a request: a device id plus a Meta snapshot of the running build.
 */
package com.obmenix.catchapp.network.model.device;

import com.google.gson.annotations.SerializedName;

public class Device {
    @SerializedName("deviceId") private String deviceId;
    @SerializedName("meta") private Meta meta;

    public Device() {}

    /**
     * Fills meta from Meta.getInstance, so a Device built this way carries current build details;
     * the no-arg constructor leaves both fields null for Gson to fill.
     */
    public Device(String deviceId) {
        this();

        this.deviceId = deviceId;
        this.meta = Meta.getInstance();
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Meta getMeta() {
        return meta;
    }

    @Override
    public String toString() {
        return "Device{" +
                "deviceId='" + deviceId + '\'' +
                ", meta=" + meta +
                '}';
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }
}
