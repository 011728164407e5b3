/*
 * Holds the toolbar's appearance: text, background, status bar and outline colors, back and close
 * button drawables, visibility, and an avatar theme. It is created only through its Builder,
 * usually via the companion build block, which starts from light defaults. The HcThemeItem
 * main-color fields are not part of construction; HCTheme.invalidate writes them after the theme
 * is built.
 */
package com.synevik.library.core.options.design

import com.synevik.library.core.options.theme.HcThemeItem
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.synevik.library.ColorResources
import com.synevik.library.DrawableIds

/**
 * Three color parameters accept null, but Builder always supplies non-null ints for them.
 */
@Keep
class HCToolbarAreaTheme private constructor(

    @ColorRes val agentsTextColor: Int,
    val isVisible: Boolean,
    @ColorRes val backgroundColor: Int?,
    @DrawableRes val backButtonDrawableRes: Int,
    @DrawableRes val closeButtonDrawableRes: Int,
    @ColorRes val statusBarColor: Int?,

    @ColorRes val outlineColor: Int?,
    val isStatusBarLight: Boolean,
    val avatarTheme: HCAvatarTheme
) : HcThemeItem {

    /**
     * Copies the builder's values at the moment build() is called; later builder changes do not
     * reach this instance.
     */
    private constructor(builder: Builder) : this(
        builder.agentsTextColor,
        builder.isVisible,
        builder.backgroundColor,
        builder.backButtonDrawableRes,
        builder.closeButtonDrawableRes,
        builder.statusBarColor,
        builder.outlineColor,
        builder.isStatusBarLight,
        builder.avatarTheme
    )

    /**
     * Null and false until HCTheme.invalidate runs. For a DEFAULT HCTheme, invalidate sets them to
     * true and the theme's main color.
     */
    override var customMainColor: Int? = null
    override var usesCustomMainColor: Boolean = false

    /**
     * Defaults to the default text color, light background, light status bar and light outline,
     * the standard back and close drawables, visible, and an avatar theme built with no settings.
     */
    @Keep
    class Builder {
        @ColorRes
        var agentsTextColor: Int = ColorResources.defaultTextColor
            private set

        var isVisible: Boolean = true
            private set

        @ColorRes
        var backgroundColor: Int = ColorResources.lightColor
            private set

        @ColorRes
        var statusBarColor: Int = ColorResources.lightColor
            private set

        @ColorRes
        var outlineColor: Int = ColorResources.lightColor
            private set

        @DrawableRes
        var backButtonDrawableRes: Int = DrawableIds.backButton
            private set

        @DrawableRes
        var closeButtonDrawableRes: Int = DrawableIds.closeButton
            private set

        var isStatusBarLight: Boolean = true
            private set

        var avatarTheme: HCAvatarTheme = HCAvatarTheme.build { }
            private set

        fun build() = HCToolbarAreaTheme(this)

        fun setAgentsTextColor(@ColorRes agentsTextColor: Int): Builder {
            this.agentsTextColor = agentsTextColor
            return this
        }

        fun setVisible(isVisible: Boolean): Builder {
            this.isVisible = isVisible
            return this
        }

        fun setBackgroundColor(@ColorRes backgroundColor: Int): Builder {
            this.backgroundColor = backgroundColor
            return this
        }

        fun setStatusBarColor(@ColorRes statusBarColor: Int): Builder {
            this.statusBarColor = statusBarColor
            return this
        }

        fun setOutlineColor(@ColorRes outlineColor: Int): Builder {
            this.outlineColor = outlineColor
            return this
        }

        fun setCloseButtonDrawableRes(closeButtonDrawableRes: Int): Builder {
            this.closeButtonDrawableRes = closeButtonDrawableRes
            return this
        }

        fun setBackButtonDrawableRes(backButtonDrawableRes: Int): Builder {
            this.backButtonDrawableRes = backButtonDrawableRes
            return this
        }

        fun setAvatarTheme(avatarTheme: HCAvatarTheme): Builder {
            this.avatarTheme = avatarTheme
            return this
        }
    }

    companion object {
        /**
         * Creates a fresh Builder for each call, applies the block's setters to it, and builds
         * once, so separate calls never share a builder.
         */
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
