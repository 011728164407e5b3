package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * The application the SDK works for: the organization's domain, the application's id and its
 * secret, as given to initialize and stored between runs.
 */
data class ClientCredentials(
    @SerializedName("organization") val organization: String,
    @SerializedName("appId") val appId: Int,
    @SerializedName("secret") val secret: String,
) {
    val applicationId: Int
        get() = appId
}

/** The stored registration of the application. */
typealias Registration = ClientCredentials
