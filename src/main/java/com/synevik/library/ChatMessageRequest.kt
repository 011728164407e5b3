package com.synevik.library

import com.google.gson.annotations.SerializedName

/** The parameters a workflow message asks the customer for. */
data class ChatMessageRequest(
    @SerializedName("type") val type: String? = null,
    @SerializedName("fieldKey") val fieldKey: String? = null,
)
