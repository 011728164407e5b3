package com.synevik.library

/**
 * Data is null when the payload has no "data" field.
 */
data class DeviceApplication(
    @field:nx2("data") val data: ApplicationInfo? = null
) {
    override fun toString(): String = "NDeviceApplication(data=$data)"
}
