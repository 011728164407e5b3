package com.synevik.library

import com.google.gson.annotations.SerializedName

/** The body of a device's registration or update: the device resource. */
class DeviceRequest(
    @SerializedName("data") val data: ResourceObject? = null,
) {
    /** The host's user id the request carries for the customer, if any. */
    val userId: String?
        get() = data?.relationships?.customer?.data?.userId
}
