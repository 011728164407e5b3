package com.synevik.library

/**
 * Both relationships default to null when the JSON leaves them out.
 */
data class NDeviceRelationships(

    @field:JsonName("customer") val customer: DeviceCustomer? = null,

    @field:JsonName("application") val application: DeviceApplication? = null
)
