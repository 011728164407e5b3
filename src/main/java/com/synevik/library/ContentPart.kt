package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * A file attached to a message: where it is, what kind it is and its name.
 */
data class ContentPart(
    @SerializedName("url") val uri: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("mimeType") val mimeType: String? = null,
    @SerializedName("extension") val extension: String? = null,
)
