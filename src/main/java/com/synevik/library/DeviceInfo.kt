/*
 * Mutable record of device, app and session details for Gson, where @SerializedName sets each JSON
 * key and @Expose marks the fields that a Gson built to honour that annotation will include.
 */
package com.synevik.library

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceInfo {
    @Expose
    @SerializedName("device_id")
    var deviceId: String? = null

    @Expose
    @SerializedName("locale")
    var locale: String? = null

    @Expose
    @SerializedName("sessions")
    var sessionCount: Int = 0

    @Expose
    @SerializedName("first_launch")
    var firstLaunch: String? = null

    @Expose
    @SerializedName("last_seen")
    var lastSeen: String? = null

    @Expose
    @SerializedName("timezone")
    var timezone: String? = null

    @Expose
    @SerializedName("app_version")
    var appVersion: String? = null

    @Expose
    @SerializedName("device_manufacturer")
    var deviceManufacturer: String? = null

    @Expose
    @SerializedName("device_model")
    var deviceModel: String? = null

    @Expose
    @SerializedName("os_version")
    var osVersion: String? = null

    /**
     * The Long? sizes stay null until set, and Gson omits null fields unless it is configured to
     * serialize nulls.
     */
    @Expose
    @SerializedName("device_total_space")
    var deviceTotalSpace: Long? = null

    @Expose
    @SerializedName("device_free_space")
    var deviceFreeSpace: Long? = null

    @Expose
    @SerializedName("device_free_memory")
    var deviceFreeMemory: Long? = null

    @Expose
    @SerializedName("jailbroken")
    var jailbroken: Boolean? = null

    @Expose
    @SerializedName("sdk_version")
    var sdkVersion: String? = null

    @Expose
    @SerializedName("network")
    var network: String? = null

    @SerializedName("push_token")
    var pushToken: String? = null
}
