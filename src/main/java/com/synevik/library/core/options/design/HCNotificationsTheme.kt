/*
 * Holds the notification settings: a channel title as text or as a string resource, a small icon,
 * a message counter flag, an optional colour value and an optional avatar theme. It is created
 * only through Builder, whose build() passes itself to the private constructor, which copies each
 * getter into the primary constructor.
 */
package com.synevik.library.core.options.design

import com.synevik.library.core.options.theme.HcThemeItem
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.synevik.library.DrawableIds

@Keep
class HCNotificationsTheme private constructor(
    val channelTitle: String?,
    @StringRes val channelTitleRes: Int?,
    @DrawableRes val smallIcon: Int,
    val messagesCounterEnabled: Boolean,
    @ColorInt val color: Int?,
    val avatarTheme: HCAvatarTheme?
) : HcThemeItem {

    /**
     * The Builder does not set these, so they start as null and false and are changed on the built
     * theme.
     */
    override var customMainColor: Int? = null
    override var usesCustomMainColor: Boolean = false

    private constructor(builder: Builder) : this(
        channelTitle = builder.getChannelTitle(),
        channelTitleRes = builder.getChannelTitleRes(),
        smallIcon = builder.getSmallIcon(),
        messagesCounterEnabled = builder.getMessagesCounterEnabled(),
        color = builder.getColor(),
        avatarTheme = builder.getAvatarTheme()
    )

    companion object

    @Keep
    class Builder {
        /**
         * Title text and title resource are stored separately, and both reach the theme. This
         * class does not choose between them.
         */
        private var channelTitle: String? = null
        @StringRes private var channelTitleRes: Int? = null
        @ColorInt private var color: Int? = null
        private var avatarTheme: HCAvatarTheme? = null
        @DrawableRes
        private var smallIcon: Int = DrawableIds.notificationSmallIcon
        /**
         * The counter is on unless setMessagesCounterEnabled(false) is called.
         */
        private var messagesCounterEnabled = true

        fun setChannelTitle(title: String) = apply { channelTitle = title }
        fun setChannelTitleRes(@StringRes titleRes: Int) =
            apply { channelTitleRes = titleRes }

        fun setColor(@ColorInt colorInt: Int) = apply { color = colorInt }
        /**
         * Accepts null, so it can clear an avatar theme that was set earlier.
         */
        fun setAvatarTheme(avatar: HCAvatarTheme?) = apply { avatarTheme = avatar }
        fun setSmallIconRes(@DrawableRes iconRes: Int) = apply { smallIcon = iconRes }
        fun setMessagesCounterEnabled(enabled: Boolean) =
            apply { messagesCounterEnabled = enabled }

        fun getChannelTitle() = channelTitle
        fun getChannelTitleRes() = channelTitleRes
        fun getColor() = color
        fun getAvatarTheme() = avatarTheme
        fun getSmallIcon() = smallIcon
        fun getMessagesCounterEnabled() = messagesCounterEnabled

        fun build() = HCNotificationsTheme(this)
    }
}
