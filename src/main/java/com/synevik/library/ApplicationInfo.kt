package com.synevik.library

import com.google.gson.annotations.SerializedName

/** The application a device is registered to. */
data class ApplicationInfo(
    @SerializedName("id") val id: Int = 0,
)
