/*
 * An immutable set of five colour ints and a stroke width, made only through Builder. Builder
 * starts every colour at Color.BLACK and the stroke width at 1f. Its setters return the builder
 * for chaining, and build copies the current values into a new Theme.
 */
package com.synevik.library

import android.graphics.Color
import androidx.annotation.ColorInt

class Theme private constructor(
    @ColorInt
    val primaryColor: Int,
    @ColorInt
    val secondaryColor: Int,
    @ColorInt
    val tertiaryColor: Int,
    @ColorInt
    val accentColor: Int,
    @ColorInt
    val textColor: Int,
    private val strokeWidth: Float
) {

    /**
     * Reads each value through the builder's getters, so the Theme keeps a snapshot; later setter
     * calls on the same builder do not change it.
     */
    private constructor(builder: Builder) : this(
        builder.getPrimaryColor(),
        builder.getSecondaryColor(),
        builder.getTertiaryColor(),
        builder.getAccentColor(),
        builder.getTextColor(),
        builder.getStrokeWidth()
    )

    companion object

    class Builder {

        @ColorInt
        private var primaryColor = Color.BLACK

        @ColorInt
        private var secondaryColor = Color.BLACK

        @ColorInt
        private var tertiaryColor = Color.BLACK

        @ColorInt
        private var accentColor = Color.BLACK

        @ColorInt
        private var textColor = Color.BLACK

        /**
         * The default of 1f applies when setStrokeWidth is never called; the setter stores any
         * float as given.
         */
        private var strokeWidth = 1f

        @ColorInt
        fun getPrimaryColor(): Int {
            return primaryColor
        }

        fun setPrimaryColor(@ColorInt primaryColor: Int): Builder {
            this.primaryColor = primaryColor
            return this
        }

        @ColorInt
        fun getSecondaryColor(): Int {
            return secondaryColor
        }

        fun setSecondaryColor(@ColorInt secondaryColor: Int): Builder {
            this.secondaryColor = secondaryColor
            return this
        }

        @ColorInt
        fun getTertiaryColor(): Int {
            return tertiaryColor
        }

        fun setTertiaryColor(@ColorInt tertiaryColor: Int): Builder {
            this.tertiaryColor = tertiaryColor
            return this
        }

        @ColorInt
        fun getAccentColor(): Int {
            return accentColor
        }

        fun setAccentColor(@ColorInt accentColor: Int): Builder {
            this.accentColor = accentColor
            return this
        }

        @ColorInt
        fun getTextColor(): Int {
            return textColor
        }

        fun setTextColor(@ColorInt textColor: Int): Builder {
            this.textColor = textColor
            return this
        }

        fun getStrokeWidth(): Float {
            return strokeWidth
        }

        fun setStrokeWidth(strokeWidth: Float): Builder {
            this.strokeWidth = strokeWidth
            return this
        }

        /**
         * Can be called more than once, and each call gives a new Theme from the values set so
         * far. For example, build, then setTextColor(Color.WHITE), then build again yields two
         * themes that differ only in text colour.
         */
        fun build(): Theme {
            return Theme(this)
        }
    }
}
