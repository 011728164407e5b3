package com.synevik.library

import com.synevik.library.core.options.HCOptions

/**
 * Stored chat settings; hasToken reports whether a token is set, and clear resets the stored
 * values.
 */
interface SettingsRepository : ThemeController.ConfigSource {
    var token: String?
    var language: String?
    var options: HCOptions?

    fun getItem(identifier: Int): SettingsEntry
    /**
     * Read-only and badge flags are stored separately from the sound flag.
     */
    fun setSoundEnabled(enabled: Boolean)
    fun isShowBadge(): Boolean
    fun isReadOnly(): Boolean
    fun setIsReadOnly(value: Boolean)
    fun setShowBadge(show: Boolean)

    fun putItem(identifier: Int, data: SettingsEntry)
    fun clear()
    fun hasToken(): Boolean
}
