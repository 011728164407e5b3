/*
 * Builds text that starts with a tinted icon sized to the font, and formats byte counts in SI or
 * binary units.
 */
package com.synevik.library

import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow

internal fun Context.createDrawableSpan(
    @DrawableRes drawableRes: Int,
    @ColorInt color: Int,
    text: String,
    textSize: Float
): SpannableString {
    val paint = Paint()
    paint.textSize = textSize

    val metrics = paint.fontMetricsInt
    // The leading asterisk is a placeholder that the image span covers at index 0. If the drawable
    // is missing, the plain "* text" is returned.
    val replaceWith = SpannableString("* $text")
    val drawable = ResourcesCompat.getDrawable(resources, drawableRes, null)

    drawable?.let {
        // The bounds form a square as tall as the line: an ascent of -30 and a bottom of 8 give a
        // 38 by 38 box.
        drawable.setBounds(
            0,
            metrics.ascent,
            (metrics.bottom - metrics.ascent),
            metrics.bottom
        )

        it.colorFilter = PorterDuffColorFilter(
            color,
            PorterDuff.Mode.SRC_IN
        )

        replaceWith.setSpan(
            ImageSpan(it, ImageSpan.ALIGN_BOTTOM),
            0,
            1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    return replaceWith

}

internal fun formatByteSize(bytes: Long, si: Boolean = true): String {
    val unit = if (si) 1000 else 1024

    if (bytes < unit) return "$bytes B"

    // Example: 1500 with si gives exp 1, prefix "k" and "1.5 kB". 2048 without si gives prefix
    // "Ki" and "2.0 KiB".
    val exp =
        (ln(bytes.toDouble()) / ln(unit.toDouble())).toInt()

    val pre = (if (si) "kMGTPE" else "KMGTPE")[exp - 1] + if (si) "" else "i"

    return String.format(
        Locale.ENGLISH,
        "%.1f %sB",
        bytes / unit.toDouble().pow(exp.toDouble()),
        pre
    )
}
