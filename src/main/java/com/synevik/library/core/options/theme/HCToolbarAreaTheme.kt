/*
 * Describes the toolbar's look as a value built only through its Builder: text and background
 * colours, status bar and outline colours, back and close icons, visibility and a nested avatar
 * theme. The companion build runs a lambda on a fresh Builder, and the private constructor copies
 * each Builder value into the theme. After that, only the HcThemeItem properties remain mutable.
 */
package com.synevik.library.core.options.theme

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.synevik.library.DrawableIds
import com.synevik.library.ThemeColors

class HCToolbarAreaTheme private constructor(
    @ColorInt
    val agentsTextColor: Int,
    val isVisible: Boolean,
    @ColorInt
    val backgroundColor: Int,
    @DrawableRes
    val backButtonDrawableRes: Int,
    @DrawableRes
    val closeButtonDrawableRes: Int,
    @ColorInt
    val statusBarColor: Int?,
    @ColorInt
    val outlineColor: Int?,
    val avatarTheme: HCAvatarTheme,
) : HcThemeItem {
    /**
     * The Builder does not set these two properties, so they begin as false and null and change
     * only by direct assignment after build.
     */
    override var usesCustomMainColor: Boolean = false
    override var customMainColor: Int? = null

    /**
     * statusBarColor and outlineColor are nullable on the theme, but the Builder holds them as
     * non-null Ints, so a theme built here always has both set.
     */
    private constructor(builder: Builder) : this(
        agentsTextColor = builder.agentsTextColor,
        isVisible = builder.isVisible,
        backgroundColor = builder.backgroundColor,
        backButtonDrawableRes = builder.backButtonDrawableRes,
        closeButtonDrawableRes = builder.closeButtonDrawableRes,
        statusBarColor = builder.statusBarColor,
        outlineColor = builder.outlineColor,
        avatarTheme = builder.avatarTheme
    )

    @Keep
    class Builder {
        // Getters are public and setters private, so a lambda given to the companion build must
        // use the set methods, which return this for chaining.
        @ColorInt
        var agentsTextColor = ThemeColors.COLOR_FF1D1D26_ALIAS
            private set
        var isVisible = true
            private set
        @ColorInt
        var backgroundColor = ThemeColors.COLOR_FFFFFF
            private set
        @ColorInt
        var statusBarColor = ThemeColors.COLOR_FFFFFF
            private set
        @ColorInt
        var outlineColor = ThemeColors.COLOR_FFFFFF
            private set
        @DrawableRes
        var backButtonDrawableRes = DrawableIds.back
            private set
        @DrawableRes
        var closeButtonDrawableRes = DrawableIds.close
            private set
        var isStatusBarLight = true
            private set
        // Each new Builder creates its own default avatar theme through HCAvatarTheme.build with
        // an empty block, and setAvatarTheme replaces it.
        var avatarTheme: HCAvatarTheme = HCAvatarTheme.build {}
            private set

        fun setAgentsTextColor(@ColorInt agentsTextColor: Int): Builder {
            this.agentsTextColor = agentsTextColor
            return this
        }

        fun setVisible(visible: Boolean): Builder {
            this.isVisible = visible
            return this
        }

        fun setBackgroundColor(@ColorInt backgroundColor: Int): Builder {
            this.backgroundColor = backgroundColor
            return this
        }

        fun setStatusBarColor(@ColorInt statusBarColor: Int): Builder {
            this.statusBarColor = statusBarColor
            return this
        }

        fun setOutlineColor(@ColorInt outlineColor: Int): Builder {
            this.outlineColor = outlineColor
            return this
        }

        fun setBackButtonDrawableRes(@DrawableRes backButtonDrawableRes: Int): Builder {
            this.backButtonDrawableRes = backButtonDrawableRes
            return this
        }

        fun setCloseButtonDrawableRes(@DrawableRes closeButtonDrawableRes: Int): Builder {
            this.closeButtonDrawableRes = closeButtonDrawableRes
            return this
        }

        fun setAvatarTheme(avatarTheme: HCAvatarTheme): Builder {
            this.avatarTheme = avatarTheme
            return this
        }

        fun build(): HCToolbarAreaTheme {
            return HCToolbarAreaTheme(this)
        }
    }

    companion object {
        /**
         * For example, build { setVisible(false) } gives isVisible false, with all other values at
         * the Builder defaults.
         */
        fun build(block: Builder.() -> Unit): HCToolbarAreaTheme {
            return Builder().apply(block).build()
        }
    }
}
