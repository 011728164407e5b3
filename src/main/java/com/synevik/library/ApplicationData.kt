package com.synevik.library

import com.google.gson.annotations.SerializedName

/** The application resource: its id and settings. */
class ApplicationData(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("attributes") val attributes: ApplicationAttributes? = null,
)

/** The settings of an application. */
typealias ApplicationAttributes = AppAttributes
