/*
 * Picks black or white text for a background colour, treating a background as light when its
 * luminance is above 0.54, and sets alpha by scaling a 0 to 1 fraction to 0 to 255.
 */
package com.synevik.library

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.core.graphics.ColorUtils

object TextColors {

@ColorInt
internal fun getPrimaryTextColor(@ColorInt color: Int): Int {
    val isLightBackground = isLightColor(color)
    // Primary text is 87% black on light backgrounds but fully opaque white on dark ones;
    // secondary text uses 87% in both cases.
    return withAlpha(
        if (isLightBackground) Color.BLACK else Color.WHITE,
        alpha = if (isLightBackground) 0.87f else 1f
    )
}

@ColorInt
internal fun getSecondaryTextColor(@ColorInt color: Int): Int {
    val isLightBackground = isLightColor(color)
    return textColorFor(isLightBackground)
}

@ColorInt
fun withAlpha(@ColorInt inputColor: Int, @FloatRange(0.0, 1.0) alpha: Float): Int {
    // Truncates, so 0.87 gives 221 and 1.0 gives 255.
    val alphaInt = (255 * alpha).toInt()
    return ColorUtils.setAlphaComponent(inputColor, alphaInt)
}

@ColorInt
private fun textColorFor(isLightBackground: Boolean): Int {
    val textColor = if (isLightBackground) Color.BLACK else Color.WHITE
    return withAlpha(textColor, alpha = 0.87f)
}

internal fun isLightColor(color: Int) = ColorUtils.calculateLuminance(color) > 0.54

@ColorInt
fun parseColorOrNull(colorString: String): Int? = try {
    Color.parseColor(colorString)
} catch (e: Exception) {
    null
}
}

@ColorInt
internal fun Int.getPrimaryTextColor(): Int = TextColors.getPrimaryTextColor(this)

@ColorInt
internal fun Int.getSecondaryTextColor(): Int = TextColors.getSecondaryTextColor(this)

/** The text colour that reads on a background of this colour. */
internal val Int.contentColor: Int
    @ColorInt get() = getPrimaryTextColor()
