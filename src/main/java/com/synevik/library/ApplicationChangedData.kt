package com.synevik.library

import com.google.gson.annotations.SerializedName

/** The application's settings as the socket's application[...].changed event sends them. */
class ApplicationChangedData(
    @SerializedName("language") val language: String? = null,
    @SerializedName("notificationsEnabled") val notificationsEnabled: Boolean? = null,
    @SerializedName("agentsVisible") val agentsVisible: Boolean? = null,
    @SerializedName("soundDisabled") val soundDisabled: Boolean? = null,
    @SerializedName("offlineDisabled") val offlineDisabled: Boolean? = null,
)
