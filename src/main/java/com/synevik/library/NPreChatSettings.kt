/*
 * Gson maps the JSON keys is_enabled and settings onto these fields; the defaults are disabled
 * with no settings.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class NPreChatSettings(
    @SerializedName("is_enabled")
    val isEnabled: Boolean = false,
    @SerializedName("settings")
    val settings: List<PreChatSetting> = emptyList()
)
