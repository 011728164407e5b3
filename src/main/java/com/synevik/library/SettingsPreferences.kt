/*
 * Stores the SDK's settings as key-value pairs in one SharedPreferences. Objects such as the
 * options and per-app data are written as JSON with Gson and read back the same way. Each setter
 * saves through the edit extension, which applies the change without waiting for the disk, and
 * clear wipes every key at once.
 */
package com.synevik.library

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.synevik.library.core.options.HCOptions

/** The SDK's settings in the settings preferences (hc.sdk.settings). */
internal class SettingsPreferences(
    private val prefs: SharedPreferences,
    private val gson: Gson
) : SettingsRepository {

    override var options: HCOptions?
        get() = prefs.getString(KEY_OPTIONS, null)?.let { gson.fromJson(it, HCOptions::class.java) }
        set(value) = prefs.edit { putString(KEY_OPTIONS, value?.let { gson.toJson(it) }) }

    override val authToken: String
        get() = prefs.getString(KEY_LOCALE, null) ?: ""

    override val deviceToken: String
        get() = prefs.getString(KEY_DEFAULT_LOCALE, null) ?: ""

    /** True until the first read. */
    override val isFirstLaunch: Boolean
        get() = prefs.getBoolean(KEY_FIRST_LAUNCH, true).also { if (it) prefs.edit { putBoolean(KEY_FIRST_LAUNCH, false) } }

    /**
     * Sound and notifications both count as on when they were never set.
     */
    override val isSoundEnabled: Boolean
        get() = prefs.getBoolean(KEY_SOUND, true)

    override val isNotificationsEnabled: Boolean
        get() = prefs.getBoolean(KEY_NOTIFICATIONS, true)

    override fun setSoundEnabled(enabled: Boolean) = prefs.edit { putBoolean(KEY_SOUND, enabled) }

    override fun setNotificationsEnabled(enabled: Boolean) = prefs.edit { putBoolean(KEY_NOTIFICATIONS, enabled) }

    override fun setAppearance(appearance: String?) = prefs.edit { putString(KEY_APPEARANCE, appearance) }

    override fun setLocale(locale: String) = prefs.edit { putString(KEY_LOCALE, locale) }

    override fun setDefaultLocale(locale: String) = prefs.edit { putString(KEY_DEFAULT_LOCALE, locale) }

    /**
     * Each application's data has its own key: appId 7 reads and writes application_7, so one
     * app's data never overwrites another's.
     */
    override fun getApplicationData(appId: Int): Application2? =
        prefs.getString(KEY_APPLICATION + appId, null)?.let { gson.fromJson(it, Application2::class.java) }

    override fun saveApplicationData(appId: Int, data: Application2) =
        prefs.edit { putString(KEY_APPLICATION + appId, gson.toJson(data)) }

    /**
     * Removes every key in this file, including the first-launch flag, so isFirstLaunch reads true
     * again afterwards.
     */
    override fun clear() = prefs.edit { clear() }

    private companion object {
        const val KEY_OPTIONS = "options"
        const val KEY_LOCALE = "kb_locale"
        const val KEY_DEFAULT_LOCALE = "kb_default_locale"
        const val KEY_FIRST_LAUNCH = "first_launch"
        const val KEY_SOUND = "sound_enabled"
        const val KEY_NOTIFICATIONS = "notifications_enabled"
        const val KEY_APPEARANCE = "appearance"
        const val KEY_APPLICATION = "application_"
    }
}
