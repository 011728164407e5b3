package com.synevik.library

import android.content.Context
import com.synevik.library.core.options.HCOptions
import com.synevik.library.core.options.theme.HCTheme

/** Holds the SDK's current theme: the one applied last, else the stored options' theme, else the default. */
class ThemeController(
    private val context: Context,
    private val configSource: ConfigSource
) {
    /** Where the stored options, and so their theme, are read. */
    interface ConfigSource {
        val options: HCOptions?
    }

    /** A view or screen that draws itself in the SDK's theme; called with the controller to read it from. */
    interface ThemeListener {
        fun applyTheme(themeController: ThemeController)
    }

    private var appliedTheme: HCTheme? = null

    val theme: HCTheme
        get() = appliedTheme ?: configSource.options?.theme ?: HCTheme.Builder(HCTheme.Type.DEFAULT).build()

    fun applyTheme(theme: HCTheme) {
        appliedTheme = theme
    }
}
