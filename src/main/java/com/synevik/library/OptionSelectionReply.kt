package com.synevik.library

import com.google.gson.annotations.SerializedName

/** The option a customer chose in reply to a workflow question. */
data class OptionSelectionReply(
    @SerializedName("value") val value: String? = null,
    @SerializedName("text") val text: String? = null,
)
