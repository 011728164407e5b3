/*
 * Describes avatar theming: customer avatar visibility, placeholder colour resources and the
 * default-colour flag. Both constructors are private, so instances come only from Builder.build,
 * which copies the builder's four values.
 */
package com.synevik.library.core.options.design

import com.synevik.library.core.options.theme.HcThemeItem
import androidx.annotation.ColorRes
import androidx.annotation.Keep
import com.synevik.library.ColorResources

@Keep
class HCAvatarTheme private constructor(
    var isCustomerAvatarVisible: Boolean,
    @ColorRes val avatarPlaceholderTextColor: Int?,
    @ColorRes val avatarPlaceholderBackgroundColor: Int?,
    val useDefaultAvatarColors: Boolean,
) : HcThemeItem {

    /**
     * Start as null and false; neither the constructors nor the builder set them, so they change
     * only by assignment after build.
     */
    override var customMainColor: Int? = null
    override var usesCustomMainColor: Boolean = false

    private constructor(builder: Builder) : this(
        builder.isCustomerAvatarVisible,
        builder.avatarPlaceholderTextColor,
        builder.avatarPlaceholderBackgroundColor,
        builder.useDefaultAvatarColors
    )

    @Keep
    class Builder {

        // No builder setter changes this, so built themes start hidden; the class property is a
        // var and can be switched later.
        var isCustomerAvatarVisible = false
            private set

        // Non-null with a default resource here, while the theme's field is nullable, so a built
        // theme always has a text colour.
        @ColorRes
        var avatarPlaceholderTextColor: Int = ColorResources.defaultAvatarPlaceholderTextColor
            private set

        @ColorRes
        var avatarPlaceholderBackgroundColor: Int? = null
            private set

        var useDefaultAvatarColors = true
            private set

        fun setPlaceholderBackgroundColor(@ColorRes color: Int) = apply {
            this.avatarPlaceholderBackgroundColor = color
        }

        fun setPlaceholderTextColor(@ColorRes avatarPlaceholderTextColor: Int) = apply {
            this.avatarPlaceholderTextColor = avatarPlaceholderTextColor
        }

        fun setUseDefaultAvatarColors(useDefaultAvatarColors: Boolean) = apply {
            this.useDefaultAvatarColors = useDefaultAvatarColors
        }

        fun build() = HCAvatarTheme(this)
    }

    companion object
}
