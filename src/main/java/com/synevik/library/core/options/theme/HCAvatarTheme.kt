/*
 * Holds avatar appearance settings for a theme, created through the nested Builder: each setter
 * stores a value and returns the builder for chaining, and build hands the builder to a private
 * constructor that copies its fields. The companion build runs a configuration block on a fresh
 * Builder.
 */
package com.synevik.library.core.options.theme

import androidx.annotation.ColorInt
import androidx.annotation.Keep

class HCAvatarTheme private constructor(
    var isCustomerAvatarVisible: Boolean,
    @ColorInt val avatarPlaceholderTextColor: Int?,
    @ColorInt val avatarPlaceholderBackgroundColor: Int?,
    val useDefaultAvatarColors: Boolean
) : HcThemeItem {

    /**
     * Start with no custom main color until assigned.
     */
    override var usesCustomMainColor: Boolean = false
    override var customMainColor: Int? = null

    private constructor(builder: Builder) : this(
        builder.isCustomerAvatarVisible,
        builder.avatarPlaceholderTextColor,
        builder.avatarPlaceholderBackgroundColor,
        builder.useDefaultAvatarColors
    )

    @Keep
    class Builder {
        var isCustomerAvatarVisible: Boolean = false
            private set

        // Both colors stay null unless their setter is called, and null is copied into the theme.
        @ColorInt
        var avatarPlaceholderTextColor: Int? = null
            private set

        @ColorInt
        var avatarPlaceholderBackgroundColor: Int? = null
            private set

        // Defaults to true, so built themes use default avatar colors unless
        // setUseDefaultAvatarColors(false) is called.
        var useDefaultAvatarColors: Boolean = true
            private set

        fun setPlaceholderTextColor(@ColorInt color: Int): Builder {
            avatarPlaceholderTextColor = color
            return this
        }

        fun setPlaceholderBackgroundColor(@ColorInt color: Int): Builder {
            avatarPlaceholderBackgroundColor = color
            return this
        }

        fun setUseDefaultAvatarColors(useDefaultAvatarColors: Boolean): Builder {
            this.useDefaultAvatarColors = useDefaultAvatarColors
            return this
        }

        fun build() = HCAvatarTheme(this)

    }

    companion object {

        fun build(block: Builder.() -> Unit): HCAvatarTheme {
            return Builder().apply(block).build()
        }

    }
}
