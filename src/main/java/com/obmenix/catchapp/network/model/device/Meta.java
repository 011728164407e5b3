/*
 * Captures the app version and the device's OS release, manufacturer and model, for sending
 * alongside a device id. getInstance reads android.os.Build on each call, so callers get a new
 * object each time.
 */
package com.obmenix.catchapp.network.model.device;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

public class Meta {
    @SerializedName("appVersion") private String appVersion;
    @SerializedName("os") private String os;
    @SerializedName("manufacturer") private String manufacturer;
    @SerializedName("model") private String model;

    /**
     * A factory rather than a singleton: each call builds a new Meta. The app version is a fixed
     * string literal, and os joins the word Android with the release string, so release 13 gives
     * Android 13.
     */
    public static Meta getInstance() {
        return new Meta("3.5.10", "Android " + Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL);
    }

    /**
     * Private, so the populated form is built only through getInstance.
     */
    private Meta(String appVersion, String os, String manufacturer, String model) {
        this();

        this.appVersion = appVersion;
        this.os = os;
        this.manufacturer = manufacturer;
        this.model = model;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getOs() {
        return os;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOs(String os) {
        this.os = os;
    }

    @Override
    public String toString() {
        return "Meta{" +
                "appVersion='" + appVersion + '\'' +
                ", os='" + os + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", model='" + model + '\'' +
                '}';
    }

    /**
     * No-arg constructor, used by the private one and available to Gson; all fields start null.
     */
    public Meta() {}
}
