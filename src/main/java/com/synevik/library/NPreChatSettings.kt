package com.synevik.library

/**
 * Missing JSON fields default to disabled with no settings.
 */
data class NPreChatSettings(
    @JsonName("is_enabled")
    val isEnabled: Boolean = false,
    @JsonName("settings")
    val settings: List<PreChatSetting> = emptyList()
)
