/*
 * Gson model of a device's optional customer and application relations, both null by default.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class NDeviceRelationships(

    @field:SerializedName("customer") val customer: DeviceCustomer? = null,

    @field:SerializedName("application") val application: DeviceApplication? = null
)
