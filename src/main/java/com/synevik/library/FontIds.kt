/*
 * Gives each text role of the SDK one of two font resources: hc_main_font for highlighted, medium,
 * tab and title text, and hc_font_regular for every other role.
 */
package com.synevik.library

/** The SDK's fonts. */
object FontIds {
    const val REGULAR = R.font.hc_font_regular
    const val defaultFont = R.font.hc_font_regular
    const val highlighted = R.font.hc_main_font
    const val medium = R.font.hc_main_font
    const val placeholderFont = R.font.hc_font_regular
    const val regular = R.font.hc_font_regular
    const val searchFieldFont = R.font.hc_font_regular
    const val tabFont = R.font.hc_main_font
    const val titleFont = R.font.hc_main_font
    const val toastFont = R.font.hc_font_regular
}
