package com.synevik.library.core.options.design

import com.synevik.library.core.options.theme.HcThemeItem
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.synevik.library.ColorResources
import com.synevik.library.DrawableIds

/**
 * Kept so that code shrinking does not strip or rename this public theme type.
 */
@Keep
class HCChatAreaTheme private constructor(
    @ColorRes val backgroundColor: Int,
    @ColorRes val additionalMessagesBackgroundColor: Int,
    @ColorRes val incomingBubbleColor: Int,
    @ColorRes val outcomingBubbleColor: Int,
    @ColorRes val incomingBubbleTextColor: Int,
    @ColorRes val outcomingBubbleTextColor: Int,
    @ColorRes val incomingBubbleLinkColor: Int,
    @ColorRes val outcomingBubbleLinkColor: Int,
    @ColorRes val systemMessageColor: Int,
    @ColorRes val timeTextColor: Int,
    @ColorRes val progressViewsColor: Int,
    @ColorRes val fabDownBackgroundColor: Int,
    @ColorRes val fabDownTextColor: Int,
    @ColorRes val incomingFileTextColor: Int,
    @ColorRes val outcomingFileTextColor: Int,
    @ColorRes val incomingFileBackgroundColor: Int,
    @ColorRes val outcomingFileBackgroundColor: Int,
    @ColorRes val incomingFileIconColor: Int,
    @ColorRes val outcomingFileIconColor: Int,
    @ColorRes val incomingMarkdownCodeBackgroundColor: Int,
    @ColorRes val outcomingMarkdownCodeBackgroundColor: Int,
    @ColorRes val incomingMarkdownCodeTextColor: Int,
    @ColorRes val outcomingMarkdownCodeTextColor: Int,
    @ColorRes val incomingBlockQuoteColor: Int,
    @ColorRes val outcomingBlockQuoteColor: Int,
    @ColorRes val attachmentIconsColor: Int,
    @ColorRes val authorNameColor: Int,
    val branding: Branding?,
    val avatarTheme: HCAvatarTheme?
) : HcThemeItem {

    /**
     * Arguments are positional and every color is an Int, so swapping two lines still compiles but
     * silently exchanges those colors. Keep this order identical to the primary constructor.
     */
    private constructor(builder: Builder) : this(
        builder.backgroundColor,
        builder.additionalMessagesBackgroundColor,
        builder.incomingBubbleColor,
        builder.outcomingBubbleColor,
        builder.incomingBubbleTextColor,
        builder.outcomingBubbleTextColor,
        builder.incomingBubbleLinkColor,
        builder.outcomingBubbleLinkColor,
        builder.systemMessageColor,
        builder.timeTextColor,
        builder.progressViewsColor,
        builder.fabDownBackgroundColor,
        builder.fabDownTextColor,
        builder.incomingFileTextColor,
        builder.outcomingFileTextColor,
        builder.incomingFileBackgroundColor,
        builder.outcomingFileBackgroundColor,
        builder.incomingFileIconColor,
        builder.outcomingFileIconColor,
        builder.incomingMarkdownCodeBackgroundColor,
        builder.outcomingMarkdownCodeBackgroundColor,
        builder.incomingMarkdownCodeTextColor,
        builder.outcomingMarkdownCodeTextColor,
        builder.incomingBlockQuoteColor,
        builder.outcomingBlockQuoteColor,
        builder.attachmentIconsColor,
        builder.authorNameColor,
        builder.branding,
        builder.avatarTheme
    ) {
        fabDownIconRes = builder.fabDownIconRes
        fabDownBatchBackgroundRes = builder.fabDownBatchBackgroundRes
    }

    @DrawableRes
    var fabDownIconRes: Int = DrawableIds.fabDownIcon
        private set

    @DrawableRes
    var fabDownBatchBackgroundRes: Int = DrawableIds.fabDownBatchBackground
        private set

    /**
     * Kept so the enum's names survive shrinking.
     */
    @Keep
    enum class Branding { LIGHT, DARK }

    /**
     * Kept so that code shrinking does not strip the public builder.
     */
    @Keep
    class Builder {

        @ColorRes
        var authorNameColor = ColorResources.primaryText
            /**
             * Every property has a private setter, so callers change values only through the
             * chainable set methods, each of which returns this builder.
             */
            private set

        @ColorRes
        var backgroundColor = ColorResources.background
            private set

        /**
         * Defaults to the same resource as backgroundColor, so the area under messages blends with
         * the chat background unless set separately.
         */
        @ColorRes
        var additionalMessagesBackgroundColor = ColorResources.background
            private set

        @ColorRes
        var incomingBubbleColor = ColorResources.incomingBubble
            private set

        /**
         * By default outgoing bubbles and incoming links share the accent color.
         */
        @ColorRes
        var outcomingBubbleColor = ColorResources.accent
            private set

        @ColorRes
        var incomingBubbleTextColor = ColorResources.primaryText
            private set

        @ColorRes
        var outcomingBubbleTextColor = ColorResources.outcomingBubbleText
            private set

        @ColorRes
        var incomingBubbleLinkColor = ColorResources.accent
            private set

        /**
         * By default outgoing links use the secondary color, which keeps them distinct from the
         * accent-colored outgoing bubble.
         */
        @ColorRes
        var outcomingBubbleLinkColor = ColorResources.secondary
            private set

        @ColorRes
        var systemMessageColor = ColorResources.systemMessage
            private set

        @ColorRes
        var timeTextColor = ColorResources.secondary
            private set

        @ColorRes
        var incomingFileBackgroundColor = ColorResources.secondary
            private set

        @ColorRes
        var outcomingFileBackgroundColor = ColorResources.secondary
            private set

        @ColorRes
        var incomingFileIconColor = ColorResources.secondary
            private set

        @ColorRes
        var outcomingFileIconColor = ColorResources.secondary
            private set

        @ColorRes
        var incomingFileTextColor = ColorResources.primaryText
            private set

        @ColorRes
        var attachmentIconsColor = ColorResources.accent
            private set

        @ColorRes
        var outcomingFileTextColor = ColorResources.primaryText
            private set

        @ColorRes
        var incomingMarkdownCodeBackgroundColor = ColorResources.systemMessage
            private set

        @ColorRes
        var outcomingMarkdownCodeBackgroundColor = ColorResources.systemMessage
            private set

        @ColorRes
        var incomingMarkdownCodeTextColor = ColorResources.primaryText
            private set

        @ColorRes
        var outcomingMarkdownCodeTextColor = ColorResources.primaryText
            private set

        @ColorRes
        var incomingBlockQuoteColor = ColorResources.primaryText
            private set

        @ColorRes
        var outcomingBlockQuoteColor = ColorResources.primaryText
            private set

        @ColorRes
        var progressViewsColor = ColorResources.secondary
            private set

        @ColorRes
        var fabDownBackgroundColor = ColorResources.accent
            private set

        /**
         * Holds a drawable resource id, not a color, unlike the fields around it.
         */
        @DrawableRes
        var fabDownIconRes = DrawableIds.fabDownIcon
            private set

        @DrawableRes
        var fabDownBatchBackgroundRes = DrawableIds.fabDownBatchBackground
            private set

        @ColorRes
        var fabDownTextColor = ColorResources.background
            private set

        /**
         * Null means no branding type was chosen. setBrandingType takes a non-null value, so once
         * set it cannot be reset to null through this builder.
         */
        var branding: Branding? = null
            private set

        /**
         * The default is a fully built avatar theme, not null. A theme ends up with no avatar
         * theme only when setAvatarTheme(null) is called explicitly.
         */
        var avatarTheme: HCAvatarTheme? = HCAvatarTheme.Builder()
            .build()
            private set

        /**
         * sets color for author name
         *
         * [colorRes] is color
         */
        fun setAuthorNameColor(@ColorRes colorRes: Int) = apply {
            this.authorNameColor = colorRes
        }

        /**
         * sets background color of the chat area
         *
         * [colorRes] is color
         */
        fun setBackgroundColor(@ColorRes colorRes: Int) = apply {
            this.backgroundColor = colorRes
        }

        /**
         * sets additional background color under messages
         *
         * [colorRes] is color
         */
        fun setAdditionalMessagesBackgroundColor(@ColorRes colorRes: Int) = apply {
            additionalMessagesBackgroundColor = colorRes
        }

        /**
         * sets bubble color for incoming messages
         *
         * [colorRes] is color
         */
        fun setIncomingBubbleColor(@ColorRes colorRes: Int) = apply {
            this.incomingBubbleColor = colorRes
        }

        /**
         * sets bubble color for outcoming messages
         *
         * [colorRes] is color
         */
        fun setOutcomingBubbleColor(@ColorRes colorRes: Int) = apply {
            this.outcomingBubbleColor = colorRes
        }

        /**
         * sets text color for incoming messages
         *
         * [colorRes] is color
         */
        fun setIncomingBubbleTextColor(@ColorRes colorRes: Int) = apply {
            this.incomingBubbleTextColor = colorRes
        }

        /**
         * sets text color for outcoming messages
         *
         * [colorRes] is color
         */
        fun setOutcomingBubbleTextColor(@ColorRes colorRes: Int) = apply {
            this.outcomingBubbleTextColor = colorRes
        }

        /**
         * sets links color for incoming messages
         *
         * [colorRes] is color
         */
        fun setIncomingBubbleLinkColor(@ColorRes colorRes: Int) = apply {
            this.incomingBubbleLinkColor = colorRes
        }

        /**
         * sets links color for outcoming messages
         *
         * [colorRes] is color
         */
        fun setOutcomingBubbleLinkColor(@ColorRes colorRes: Int) = apply {
            this.outcomingBubbleLinkColor = colorRes
        }

        /**
         * sets text color for system messages
         *
         * [colorRes] is color
         */
        fun setSystemMessageColor(@ColorRes colorRes: Int) = apply {
            this.systemMessageColor = colorRes
        }

        /**
         * sets text color for times
         *
         * [colorRes] is color
         */
        fun setTimeTextColor(@ColorRes colorRes: Int) = apply {
            this.timeTextColor = colorRes
        }

        /**
         * sets color for progress views
         *
         * [colorRes] is color
         */
        fun setProgressViewsColor(@ColorRes colorRes: Int) = apply {
            this.progressViewsColor = colorRes
        }

        /**
         * sets background color for the scroll-down FAB
         *
         * [colorRes] is color
         */
        fun setFabDownBackgroundColor(@ColorRes colorRes: Int) = apply {
            this.fabDownBackgroundColor = colorRes
        }

        /**
         * sets text color for text in the scroll-down FAB
         *
         * [colorRes] is color
         */
        fun setFabDownTextColor(@ColorRes colorRes: Int) = apply {
            this.fabDownTextColor = colorRes
        }

        /**
         * sets icon drawable of the scroll-down FAB
         *
         * [drawable] is drawable
         */
        fun setFabIconRes(@DrawableRes drawable: Int) = apply {
            this.fabDownIconRes = drawable
        }

        /**
         * sets batch background drawable of the scroll-down FAB
         *
         * [drawable] is drawable
         */
        fun setFabDownBatchBackgroundRes(@DrawableRes drawable: Int) = apply {
            this.fabDownBatchBackgroundRes = drawable
        }

        /**
         * sets text color in incoming file attachment
         *
         * [colorRes] is color
         */
        fun setIncomingFileTextColor(@ColorRes colorRes: Int) = apply {
            this.incomingFileTextColor = colorRes
        }

        /**
         * sets text color in outcoming file attachment
         *
         * [colorRes] is color
         */
        fun setOutcomingFileTextColor(@ColorRes colorRes: Int) = apply {
            this.outcomingFileTextColor = colorRes
        }

        /**
         * sets file icon background for incoming file attachment
         *
         * [colorRes] is color
         */
        fun setIncomingFileIconBackgroundColor(@ColorRes colorRes: Int) =
            setIncomingFileBackgroundColor(colorRes)

        /**
         * sets file icon background for outcoming file attachment
         *
         * [colorRes] is color
         */
        fun setOutcomingFileIconBackgroundColor(@ColorRes colorRes: Int) =
            setOutcomingFileBackgroundColor(colorRes)

        /**
         * sets file icon color for incoming file attachment
         *
         * [colorRes] is color
         */
        fun setIncomingFileIconColor(@ColorRes colorRes: Int) = apply {
            this.incomingFileIconColor = colorRes
        }

        /**
         * sets file icon color for outcoming file attachment
         *
         * [colorRes] is color
         */
        fun setOutcomingFileIconColor(@ColorRes colorRes: Int) = apply {
            this.outcomingFileIconColor = colorRes
        }

        /**
         * sets attachment icons color
         *
         * [colorRes] is color
         */
        fun setAttachmentIconsColor(@ColorRes colorRes: Int) = apply {
            this.attachmentIconsColor = colorRes
        }

        /**
         * sets file icon background for incoming file attachment
         *
         * [colorRes] is color
         */
        fun setIncomingFileBackgroundColor(@ColorRes colorRes: Int) = apply {
            // setIncomingFileIconBackgroundColor delegates here too, so both setters write this
            // one field and the last call wins.
            this.incomingFileBackgroundColor = colorRes
        }

        /**
         * sets file icon background for outcoming file attachment
         *
         * [colorRes] is color
         */
        fun setOutcomingFileBackgroundColor(@ColorRes colorRes: Int) = apply {
            // setOutcomingFileIconBackgroundColor delegates here too, so both setters write this
            // one field and the last call wins.
            this.outcomingFileBackgroundColor = colorRes
        }

        /**
         * sets background of markdown code fragment in incoming message's text
         *
         * [colorRes] is color
         */
        fun setIncomingCodeBackgroundColor(@ColorRes colorRes: Int) = apply {
            this.incomingMarkdownCodeBackgroundColor = colorRes
        }

        /**
         * sets background of markdown code fragment in outcoming message's text
         *
         * [colorRes] is color
         */
        fun setOutcomingCodeBackgroundColor(@ColorRes colorRes: Int) = apply {
            this.outcomingMarkdownCodeBackgroundColor = colorRes
        }

        /**
         * sets text color of markdown code fragment in incoming message's text
         *
         * [colorRes] is color
         */
        fun setIncomingCodeTextColor(@ColorRes colorRes: Int) = apply {
            this.incomingMarkdownCodeTextColor = colorRes
        }

        /**
         * sets text color of markdown code fragment in outcoming message's text
         *
         * [colorRes] is color
         */
        fun setOutcomingCodeTextColor(@ColorRes colorRes: Int) = apply {
            this.outcomingMarkdownCodeTextColor = colorRes
        }

        /**
         * sets color of line for markdown block quote in incoming message's text
         *
         * [colorRes] is color
         */
        fun setIncomingBlockQuoteColor(@ColorRes colorRes: Int) = apply {
            this.incomingBlockQuoteColor = colorRes
        }

        /**
         * sets color of line for markdown block quote in outcoming message's text
         *
         * [colorRes] is color
         */
        fun setOutcomingBlockQuoteColor(@ColorRes colorRes: Int) = apply {
            this.outcomingBlockQuoteColor = colorRes
        }

        /**
         * sets branding type: light or dark ([branding])
         */
        fun setBrandingType(branding: Branding) = apply {
            this.branding = branding
        }

        /**
         * sets avatars colors
         */
        fun setAvatarTheme(avatarTheme: HCAvatarTheme?) = apply {
            // Accepts null, which replaces the default avatar theme rather than restoring it.
            this.avatarTheme = avatarTheme
        }

        /**
         * Each call copies the builder's current values into a new theme, so later setter calls on
         * the same builder do not affect themes already built.
         */
        fun build() = HCChatAreaTheme(this)

    }

    /**
     * These two are mutable and are not set by the builder, so a built theme starts with false and
     * null until something assigns them afterwards.
     */
    override var usesCustomMainColor: Boolean = false
    override var customMainColor: Int? = null

    /**
     * An empty companion lets extension functions be declared on HCChatAreaTheme.Companion.
     */
    companion object {}

}
