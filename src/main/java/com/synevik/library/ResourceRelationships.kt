package com.synevik.library

import com.google.gson.annotations.SerializedName

/** What a device resource is tied to. */
class ResourceRelationships(
    @SerializedName("customer") val customer: DeviceCustomer? = null,
    @SerializedName("application") val application: DeviceApplication? = null,
)
