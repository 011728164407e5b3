package com.synevik.library

import com.synevik.library.core.options.HCOptions

/**
 * The SDK's stored settings: the options the host gave, the application's sound, notification and
 * appearance settings, the knowledge base's chosen language (authToken) and its default
 * (deviceToken), and the last loaded application.
 */
interface SettingsRepository : ThemeController.ConfigSource {
    override var options: HCOptions?

    val authToken: String
    val deviceToken: String
    val isFirstLaunch: Boolean
    val isSoundEnabled: Boolean
    val isNotificationsEnabled: Boolean

    /**
     * Read-only and badge flags are stored separately from the sound flag.
     */
    fun setSoundEnabled(enabled: Boolean)
    fun setNotificationsEnabled(enabled: Boolean)
    fun setAppearance(appearance: String?)
    fun setLocale(locale: String)
    fun setDefaultLocale(locale: String)
    fun getApplicationData(appId: Int): Application2?
    fun saveApplicationData(appId: Int, data: Application2)

    fun clear()
}
