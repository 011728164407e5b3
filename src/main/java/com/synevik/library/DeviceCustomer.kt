package com.synevik.library

import com.google.gson.annotations.SerializedName

/** The customer a device belongs to. */
data class DeviceCustomer(
    @SerializedName("data") val data: CustomerAttributes? = null,
)
