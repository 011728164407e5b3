package com.synevik.library.ui.screens.main

/** The chat screen's colours as the application's settings (or the host's overrides) give them. */
class MainTheme {
    class ThemeSettings(val primaryColor: Int, val secondaryColor: Int) {
        companion object {
            /**
             * Same as the constructor; both colours are kept as given.
             */
            fun fromColors(primaryColor: Int, secondaryColor: Int) = ThemeSettings(primaryColor, secondaryColor)
        }
    }
}
