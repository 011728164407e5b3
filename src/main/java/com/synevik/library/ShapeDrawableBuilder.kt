/*
 * Collects shape settings in mutable fields through chainable setters and turns them into a
 * drawable in build. build hands back a preset drawable untouched, or makes one GradientDrawable,
 * or makes two inside a StateListDrawable when a distinct pressed stroke colour is set. Settings
 * carry over from one build to the next until reset.
 */
package com.synevik.library

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import androidx.annotation.ColorInt

/**
 * Builds a GradientDrawable step by step: shape, fill, stroke (solid or dashed), corner radii and
 * size. The stroke is drawn only when it has a width.
 */
class ShapeDrawableBuilder {

    private var shape = GradientDrawable.RECTANGLE
    private var solidColor: Int? = null
    private var strokeColor: Int? = null
    private var strokeWidth = 0
    private var withStroke = false
    private var dashWidth = 0f
    private var dashGap = 0f
    private var cornerRadius = 0f
    private var topLeftRadius = 0f
    private var bottomLeftRadius = 0f
    /**
     * -1 means no intrinsic size; any value from 0 up gives a square with that side.
     */
    private var size = -1
    private var strokeColorPressed: Int? = null
    private var padding = 0
    private var baseDrawable: Drawable? = null

    /**
     * Restores every field to its declared starting value, so one builder can be reused for an
     * unrelated drawable.
     */
    fun reset() = apply {
        shape = GradientDrawable.RECTANGLE
        solidColor = null
        strokeColor = null
        strokeWidth = 0
        withStroke = false
        dashWidth = 0f
        dashGap = 0f
        cornerRadius = 0f
        topLeftRadius = 0f
        bottomLeftRadius = 0f
        size = -1
        strokeColorPressed = null
        padding = 0
        baseDrawable = null
    }

    fun rectangle() = apply { shape = GradientDrawable.RECTANGLE }

    fun oval() = apply { shape = GradientDrawable.OVAL }

    fun solidColor(@ColorInt color: Int) = apply { solidColor = color }

    fun fillColor(@ColorInt color: Int) = solidColor(color)

    fun backgroundColor(@ColorInt color: Int) = solidColor(color)

    fun strokeColor(@ColorInt color: Int) = apply { strokeColor = color }

    fun strokeWidth(width: Int) = apply { strokeWidth = width }

    /**
     * The float is truncated, so 1.8f gives a 1 px stroke.
     */
    fun strokeWidth(width: Float) = strokeWidth(width.toInt())

    /** Turns the stroke on with at least 1 px when no width was given. */
    fun withStroke(enabled: Boolean) = apply { withStroke = enabled }

    fun dashWidth(width: Int) = apply { dashWidth = width.toFloat() }

    fun dashGap(gap: Int) = apply { dashGap = gap.toFloat() }

    fun cornerRadius(radius: Int) = apply { cornerRadius = radius.toFloat() }

    fun topLeftRadius(radius: Int) = apply { topLeftRadius = radius.toFloat() }

    fun bottomLeftRadius(radius: Int) = apply { bottomLeftRadius = radius.toFloat() }

    fun size(size: Int) = apply { this.size = size }

    /** The stroke's colour while the view is pressed. */
    fun strokeColorPressed(@ColorInt color: Int) = apply { strokeColorPressed = color }

    /** Space between the shape's edge and the content drawn in it. */
    fun padding(padding: Int) = apply { this.padding = padding }

    /** An existing drawable to hand out as it is instead of a new shape. */
    fun baseDrawable(drawable: Drawable) = apply { baseDrawable = drawable }

    fun build(): Drawable {
        // A base drawable wins over every other setting, and those settings are then ignored.
        baseDrawable?.let { return it }
        // A pressed colour that is null or equal to the normal stroke colour needs no states, so a
        // single shape is returned.
        val pressed = strokeColorPressed?.takeIf { it != strokeColor } ?: return buildShape(strokeColor)
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), buildShape(pressed))
            // The empty state set matches any state, so it must come after the pressed entry or it
            // would always be picked.
            addState(intArrayOf(), buildShape(strokeColor))
        }
    }

    private fun buildShape(strokeColor: Int?): Drawable = GradientDrawable().also { drawable ->
        drawable.shape = shape
        solidColor?.let { drawable.setColor(it) }
        val width = if (withStroke && strokeWidth == 0) 1 else strokeWidth
        // No stroke colour means no stroke even when a width is set; a dash width of 0 draws a
        // solid line.
        strokeColor?.let { if (width > 0) drawable.setStroke(width, it, dashWidth, dashGap) }
        if (topLeftRadius > 0f || bottomLeftRadius > 0f) {
            // The array holds x and y radii for top-left, top-right, bottom-right and bottom-left;
            // with topLeftRadius 16, bottomLeftRadius unset and cornerRadius 8 it is
            // 16,16,8,8,8,8,0,0.
            drawable.cornerRadii = floatArrayOf(
                topLeftRadius, topLeftRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, bottomLeftRadius, bottomLeftRadius
            )
        } else {
            drawable.cornerRadius = cornerRadius
        }
        if (size >= 0) drawable.setSize(size, size)
        if (padding > 0) drawable.setPadding(padding, padding, padding, padding)
    }
}
