package com.synevik.library

import com.google.gson.annotations.SerializedName

/** One field of the pre-chat form as the application's settings give it. */
data class PreChatSetting(
    @SerializedName("key") val key: String = "",
    @SerializedName("required") val isRequired: Boolean = false,
)
