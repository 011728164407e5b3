/*
 * Gson wrapper for an optional ApplicationInfo under the JSON key data.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class DeviceApplication(
    @field:SerializedName("data") val data: ApplicationInfo? = null
) {
    override fun toString(): String = "NDeviceApplication(data=$data)"
}
