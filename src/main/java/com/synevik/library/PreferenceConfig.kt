package com.synevik.library

import android.content.SharedPreferences
import android.net.Uri

/**
 * Base for preference-backed configuration: subclasses may override version (0), logo (none) and
 * feature flag (off), while the provider name is fixed.
 */
internal abstract class PreferenceConfig(
    private val sharedPrefs: SharedPreferences
) {

    open fun getVersion(): Int {
        return 0
    }

    fun getProviderName(): String {
        return "examplecorp"
    }

    open fun getLogoUri(): Uri? {
        return null
    }

    open fun isFeatureEnabled(): Boolean {
        return false
    }

}
