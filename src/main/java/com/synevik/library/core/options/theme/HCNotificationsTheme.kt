/*
 * Describes how chat notifications look: a channel title given as text or as a string resource, a
 * small icon, a messages counter switch, an optional color and an optional avatar theme. A Builder
 * with defaults collects the values, and build() passes them through a private constructor.
 * notificationTheme derives the avatar placeholder colors from avatarTheme each time it is read.
 */
package com.synevik.library.core.options.theme

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.synevik.library.DrawableIds
import com.synevik.library.ThemeColors

class HCNotificationsTheme private constructor(
    val channelTitle: String?,
    @StringRes val channelTitleRes: Int?,
    @DrawableRes val smallIcon: Int,
    val messagesCounterEnabled: Boolean,
    @ColorInt val color: Int?,
    val avatarTheme: HCAvatarTheme?
) : HcThemeItem {

    override var customMainColor: Int? = null

    override var usesCustomMainColor: Boolean = false

    @Keep
    class Builder {

        /**
         * Both title forms can be set at once; the builder keeps each and does not choose between
         * them.
         */
        private var channelTitle: String? = null
        private var channelTitleRes: Int? = null
        private var smallIcon: Int = DrawableIds.SMALL_ICON
        /**
         * The counter is on unless setMessagesCounterEnabled(false) is called.
         */
        private var messagesCounterEnabled: Boolean = true
        private var color: Int? = null
        private var avatarTheme: HCAvatarTheme? = null

        fun setChannelTitle(title: String) = apply { channelTitle = title }
        fun setChannelTitleRes(@StringRes res: Int) = apply { channelTitleRes = res }
        fun setColor(@ColorInt color: Int) = apply { this.color = color }
        fun setMessagesCounterEnabled(enabled: Boolean) =
            apply { messagesCounterEnabled = enabled }

        fun setSmallIconRes(@DrawableRes res: Int) = apply { smallIcon = res }
        /**
         * Passing null clears an avatar theme set earlier.
         */
        fun setAvatarTheme(avatarTheme: HCAvatarTheme?) =
            apply { this.avatarTheme = avatarTheme }

        fun getChannelTitle() = channelTitle
        fun getChannelTitleRes() = channelTitleRes
        fun getSmallIcon() = smallIcon
        fun getMessagesCounterEnabled() = messagesCounterEnabled
        fun getColor() = color
        fun getAvatarTheme() = avatarTheme

        fun build() = HCNotificationsTheme(this)
    }


    private constructor(builder: Builder) : this(
        channelTitle = builder.getChannelTitle(),
        channelTitleRes = builder.getChannelTitleRes(),
        smallIcon = builder.getSmallIcon(),
        messagesCounterEnabled = builder.getMessagesCounterEnabled(),
        color = builder.getColor(),
        avatarTheme = builder.getAvatarTheme()
    )

    /**
     * Builds a new object on each access. With no avatarTheme, the background is null and the text
     * color is ThemeColors.COLOR_BACKGROUND; with one, its placeholder background is taken as it
     * is, and the text color falls back to COLOR_BACKGROUND only when the avatar theme gives none.
     */
    val notificationTheme: HcNotificationTheme
        get() {
            val avatarBackgroundPlaceholderColor = avatarTheme?.avatarPlaceholderBackgroundColor
            val avatarPlaceholderTextColor = avatarTheme?.avatarPlaceholderTextColor ?: ThemeColors.COLOR_BACKGROUND
            return HcNotificationTheme(avatarBackgroundPlaceholderColor, avatarPlaceholderTextColor)
        }

    class HcNotificationTheme(
        @ColorInt val backgroundPlaceholderColor: Int?,
        @ColorInt val textColor: Int
    )

    companion object {
        fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
