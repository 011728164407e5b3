/*
 * Assembles a complete chat UI theme from six section themes (chat area, message area, toolbar,
 * system alerts, pre-chat and notifications), plus a main color and an icon-painting flag. The
 * nested Builder is filled first. Each of its constructors loads a preset, either the light layout
 * built around one main color or a fixed dark one, and the section setters may then replace whole
 * sections. build() hands the builder's fields to HCTheme, whose init block runs invalidate().
 * That call copies the custom-main-color flag into every section object and, when the flag is
 * true, the main color as well. Changing usesCustomMainColor later does nothing to the sections
 * until invalidate() is called again.
 */
package com.synevik.library.core.options.theme

import androidx.annotation.ColorInt
import androidx.annotation.Keep
import com.synevik.library.DrawableIds
import com.synevik.library.ThemeColors

/**
 * Both constructors are private, so instances come only from Builder.build() or the companion
 * build(). The section themes are held by reference, so invalidate() changes the very objects the
 * builder was given.
 */
class HCTheme private constructor(
    val theme: Type,
    @ColorInt val mainColor: Int,
    val shouldPaintIconsAutomatically: Boolean,
    private val chatAreaTheme: HCChatAreaTheme,
    private val messageAreaTheme: HCMessageAreaTheme,
    private val toolbarAreaTheme: HCToolbarAreaTheme,
    val systemAlerts: HCSystemAlertsTheme,
    val preChatTheme: HCPreChatTheme,
    private val notificationsTheme: HCNotificationsTheme,
    var usesCustomMainColor: Boolean
) {

    /**
     * Reads every field from the builder when build() runs. Later changes to that builder's scalar
     * fields do not reach this instance, but the section objects stay shared with it.
     */
    private constructor(builder: Builder) : this(
        builder.theme,
        builder.mainColor,
        builder.shouldPaintIconsAutomatically,
        builder.chatAreaTheme,
        builder.messageAreaTheme,
        builder.toolbarAreaTheme,
        builder.systemAlerts,
        builder.preChatTheme,
        builder.notificationsTheme,
        builder.usesCustomMainColor,
    )

    /**
     * Runs after the primary constructor has assigned all properties, so invalidate() sees the six
     * sections and the flag. Example: Builder(Type.DEFAULT).build() has the flag true, so each
     * section gets usesCustomMainColor true and customMainColor ThemeColors.defaultMainColor.
     */
    init {
        invalidate()
    }

    // Pushes the custom main color setting down to every theme section
    fun invalidate() {
        // Every section receives the same values, so the list order does not matter. When the flag
        // is false, only usesCustomMainColor is reset, and a customMainColor written by an earlier
        // call stays on the section. A section object shared with another HCTheme keeps whatever
        // the last invalidate() wrote.
        listOf(
            chatAreaTheme,
            messageAreaTheme,
            toolbarAreaTheme,
            systemAlerts,
            preChatTheme,
            notificationsTheme
        ).forEach { theme ->
            val usesCustomColor = usesCustomMainColor()

            theme.usesCustomMainColor = usesCustomColor
            if (usesCustomColor) {
                theme.customMainColor = mainColor
            }
        }
    }

    /**
     * invalidate() reads the flag through this function, which returns the current value of the
     * var. A reassignment is therefore picked up on the next invalidate() call.
     */
    fun usesCustomMainColor(): Boolean = usesCustomMainColor

    /**
     * The chat, message, toolbar and notifications sections are private fields exposed only
     * through these read-only getters. systemAlerts and preChatTheme are public vals read
     * directly.
     */
    val chatArea: HCChatAreaTheme get() {
        return chatAreaTheme
    }

    val messageArea: HCMessageAreaTheme get() {
        return messageAreaTheme
    }

    val toolbarArea: HCToolbarAreaTheme get() {
        return toolbarAreaTheme
    }

    val notifications: HCNotificationsTheme get() {
        return notificationsTheme
    }

    /**
     * Holds four colors for a card with a title, a title accent and a description. Each defaults
     * to 0, which as a packed ARGB int is fully transparent.
     */
    @Keep
    class CardTitleDescriptionTheme(
        @ColorInt val titleColor: Int = 0,
        @ColorInt val titleAccentColor: Int = 0,
        @ColorInt val descriptionColor: Int = 0,
        @ColorInt val backgroundColor: Int = 0
    )

    /**
     * DEFAULT and CUSTOM both load the light preset in Builder(theme). They differ only in that
     * getDefaultTheme turns the custom-main-color flag on for DEFAULT alone. DARK loads the dark
     * preset.
     */
    @Keep
    enum class Type {
        DEFAULT,
        DARK,
        CUSTOM
    }

    /**
     * Every field below is initialised by the no-arg primary constructor. Each secondary
     * constructor delegates to it first, so the defaults are in place before a preset body
     * overwrites them, even though the declarations appear later in the class. Used alone, the
     * no-arg constructor leaves _theme DEFAULT, each section at its own builder's defaults, and
     * the flag false.
     */
    @Keep
    class Builder() {
        /**
         * Delegates to the custom-color constructor with automatic icon painting turned on.
         */
        constructor(@ColorInt mainColor: Int) : this(mainColor, true)

        /**
         * CUSTOM falls to else and loads the light preset with the default main color, leaving the
         * flag false. DARK never writes _usesCustomMainColor, so it keeps its initial false and
         * invalidate() gives dark sections no custom color.
         */
        constructor(theme: Type) : this() {
            when (theme) {
                Type.DEFAULT -> getDefaultTheme(theme)
                Type.DARK -> getDarkTheme()
                else -> getDefaultTheme(theme)
            }
        }

        /**
         * Example Builder(c, false): getDefaultTheme(CUSTOM, c) builds light sections around c and
         * sets the flag false because the type is not DEFAULT. The next lines force the flag true
         * and store c in _mainColor, so invalidate() later writes c into every section. Setting
         * the flag before the preset call would be undone by that call.
         */
        constructor(@ColorInt mainColor: Int, shouldPaintIconsAutomatically: Boolean) : this() {
            getDefaultTheme(Type.CUSTOM, mainColor)
            _usesCustomMainColor = true
            _mainColor = mainColor
            _shouldPaintIconsAutomatically = shouldPaintIconsAutomatically
        }

        /**
         * Written only by the preset methods and with no public setter, so a builder's type is
         * fixed by the constructor that created it.
         */
        private var _theme: Type = Type.DEFAULT
        val theme: Type
            get() = _theme

        /**
         * Changed only by the custom-color constructor. The type-only constructors keep this
         * default, which matches the color getDefaultTheme paints with when no color is passed.
         */
        @ColorInt
        private var _mainColor: Int = ThemeColors.defaultMainColor
        val mainColor: Int
            get() = _mainColor

        /**
         * Carried to HCTheme unchanged; only the custom-color constructors can set it false.
         */
        private var _shouldPaintIconsAutomatically: Boolean = true
        val shouldPaintIconsAutomatically: Boolean
            get() = _shouldPaintIconsAutomatically

        /**
         * Each section starts from its own builder's defaults and is replaced whole by a preset or
         * by the matching setter. The setters return this so calls chain, and a setter called
         * after a preset discards that preset's section entirely.
         */
        private var _chatAreaTheme: HCChatAreaTheme = HCChatAreaTheme.Builder().build()
        val chatAreaTheme: HCChatAreaTheme
            get() = _chatAreaTheme
        fun setChatAreaTheme(theme: HCChatAreaTheme): Builder {
            _chatAreaTheme = theme
            return this
        }

        private var _messageAreaTheme: HCMessageAreaTheme = HCMessageAreaTheme.Builder().build()
        val messageAreaTheme: HCMessageAreaTheme
            get() = _messageAreaTheme
        fun setMessageAreaTheme(theme: HCMessageAreaTheme): Builder {
            _messageAreaTheme = theme
            return this
        }

        private var _toolbarAreaTheme: HCToolbarAreaTheme = HCToolbarAreaTheme.Builder().build()
        val toolbarAreaTheme: HCToolbarAreaTheme
            get() = _toolbarAreaTheme
        fun setToolbarAreaTheme(theme: HCToolbarAreaTheme): Builder {
            _toolbarAreaTheme = theme
            return this
        }

        private var _systemAlerts: HCSystemAlertsTheme = HCSystemAlertsTheme.Builder().build()
        val systemAlerts: HCSystemAlertsTheme
            get() = _systemAlerts
        fun setSystemAlertsTheme(theme: HCSystemAlertsTheme): Builder {
            _systemAlerts = theme
            return this
        }

        private var _notificationsTheme: HCNotificationsTheme = HCNotificationsTheme.Builder().build()
        val notificationsTheme: HCNotificationsTheme
            get() = _notificationsTheme
        fun setNotificationsTheme(theme: HCNotificationsTheme): Builder {
            _notificationsTheme = theme
            return this
        }

        private var _preChatTheme: HCPreChatTheme = HCPreChatTheme.Builder().build()
        val preChatTheme: HCPreChatTheme
            get() = _preChatTheme
        fun setPreChatTheme(theme: HCPreChatTheme): Builder {
            _preChatTheme = theme
            return this
        }

        /**
         * getDefaultTheme sets this true for DEFAULT and false for CUSTOM, and the custom-color
         * constructor sets it true again. The built HCTheme copies it into every section through
         * invalidate().
         */
        private var _usesCustomMainColor: Boolean = false
        val usesCustomMainColor: Boolean
            get() = _usesCustomMainColor
        /**
         * Unlike the section setters this returns Unit, so it cannot end a chain and must be a
         * separate call, for example inside the companion build block.
         */
        fun setUsesCustomMainColor(usesCustomMainColor: Boolean) {
            _usesCustomMainColor = usesCustomMainColor
        }

        /**
         * Sets the type and all six sections from fixed ThemeColors and DrawableIds values. No
         * value here depends on _mainColor.
         */
        private fun getDarkTheme() {
            this._theme = Type.DARK

            // One avatar theme object is shared by the chat area, toolbar and notifications
            // sections, so all three show the same placeholder colors.
            val avatarTheme = HCAvatarTheme.build {
                setPlaceholderBackgroundColor(ThemeColors.darkBubble)
                setPlaceholderTextColor(ThemeColors.darkText)
            }

            setChatAreaTheme(
                HCChatAreaTheme.build {
                    setBackgroundColor(ThemeColors.darkBackground)
                    setAdditionalMessagesBackgroundColor(ThemeColors.darkBubble)
                    setIncomingBubbleColor(ThemeColors.darkBubble)
                    setOutcomingBubbleColor(ThemeColors.darkOutgoingBubble)
                    setIncomingBubbleTextColor(ThemeColors.darkText)
                    setOutcomingBubbleTextColor(ThemeColors.darkText)
                    setIncomingBubbleLinkColor(ThemeColors.darkText)
                    setOutcomingBubbleLinkColor(ThemeColors.darkText)
                    setSystemMessageColor(ThemeColors.darkText)
                    setTimeTextColor(ThemeColors.darkTimeText)
                    setProgressViewsColor(ThemeColors.darkText)
                    setFabDownBackgroundColor(ThemeColors.darkSurface)
                    setBrandingType(HCChatAreaTheme.Branding.DARK)
                    setAvatarTheme(avatarTheme)

                    setIncomingCodeBackgroundColor(ThemeColors.darkIncomingCodeBackground)
                    setOutcomingCodeBackgroundColor(ThemeColors.darkOutgoingCodeBackground)
                    setIncomingCodeTextColor(ThemeColors.darkCodeText)
                    setOutcomingCodeTextColor(ThemeColors.darkCodeText)
                    setIncomingBlockQuoteColor(ThemeColors.darkIncomingBlockQuote)
                    setOutcomingBlockQuoteColor(ThemeColors.darkOutgoingBlockQuote)

                    setIncomingFileTextColor(ThemeColors.white)
                    setOutcomingFileTextColor(ThemeColors.white)
                    setOutcomingFileBackgroundColor(ThemeColors.darkCodeText)
                    setIncomingFileBackgroundColor(ThemeColors.darkCodeText)
                    setOutcomingFileIconColor(ThemeColors.darkCodeText)
                    setIncomingFileIconColor(ThemeColors.white)

                    setAttachmentIconsColor(ThemeColors.darkBubble)

                    setAuthorNameColor(ThemeColors.darkText)
                }
            )

            setMessageAreaTheme(
                HCMessageAreaTheme.build {
                    setButtonType(HCMessageAreaTheme.ButtonType.ICON)
                    setAttachmentsIcon(DrawableIds.attachmentsIcon)
                    setButtonSendBackgroundSelector(DrawableIds.darkSendButtonSelector)
                    setInputFieldTextColor(ThemeColors.darkInputText)
                    setInputFieldTextHintColor(ThemeColors.darkInputHint)
                    setInputOutlineColor(ThemeColors.darkSurface)
                    setBackgroundColor(ThemeColors.darkMessageAreaBackground)
                    setMessageMenuBackgroundColor(ThemeColors.darkBackground)
                    setMessageMenuSummaryTextColor(ThemeColors.darkMenuSecondary)
                    setMessageMenuIconColor(ThemeColors.darkMenuSecondary)
                    setMessageMenuTextColor(ThemeColors.darkText)
                }
            )

            setToolbarAreaTheme(
                HCToolbarAreaTheme.build {
                    setBackgroundColor(ThemeColors.darkSurface)
                    setAgentsTextColor(ThemeColors.darkText)
                    setStatusBarColor(ThemeColors.darkSurface)
                    setOutlineColor(ThemeColors.darkBackground)
                    setBackButtonDrawableRes(DrawableIds.backButton)
                    setAvatarTheme(avatarTheme)
                }
            )

            setSystemAlertsTheme(
                HCSystemAlertsTheme.build {
                    setToastsBackgroundColor(ThemeColors.darkToastBackground)
                    setToastsTextColor(ThemeColors.dialogText)
                    setDialogsHeaderColor(ThemeColors.darkSurface)
                    setWelcomeMessageBackgroundColor(ThemeColors.darkSurface)
                    setWelcomeMessageTextColor(ThemeColors.darkText)
                    setWarningDialogsHeaderColor(ThemeColors.warningHeader)
                    setDialogAcceptButtonTextColor(ThemeColors.darkText)
                    setDialogCancelButtonTextColor(ThemeColors.darkText)
                    setDialogBackgroundColor(ThemeColors.darkBackground)
                    setDialogMessageTextColor(ThemeColors.darkText)
                }
            )

            setPreChatTheme(
                HCPreChatTheme.build {
                    setButtonContinueBackgroundSelector(DrawableIds.darkContinueButtonSelector)
                    setInputFieldTextColor(ThemeColors.darkInputText)
                    setInputFieldTextHintColor(ThemeColors.darkInputHint)
                    setInputFieldBackgroundDrawableRes(DrawableIds.darkInputFieldBackground)
                    setBackgroundColor(ThemeColors.darkBackground)
                    setMessageBackgroundColor(ThemeColors.darkSurface)
                    setMessageTextColor(ThemeColors.darkText)
                }
            )

            setNotificationsTheme(
                HCNotificationsTheme.build {
                    setAvatarTheme(avatarTheme)
                    setColor(ThemeColors.darkBubble)
                }
            )
        }

        /**
         * mainColor colors the avatar placeholder, outgoing bubbles and incoming links, progress
         * views, the scroll-down button, attachment and menu icons, the toolbar and status bar,
         * and dialog headers. Everything else comes from fixed light ThemeColors values. This
         * method does not write _mainColor, so a caller passing a color must store it itself, as
         * the custom-color constructor does.
         */
        private fun getDefaultTheme(
            type: Type,
            @ColorInt mainColor: Int = ThemeColors.defaultMainColor
        ) {
            this._theme = type
            // DEFAULT gives true and CUSTOM gives false. The custom-color constructor afterwards
            // overrides false with true.
            _usesCustomMainColor = type == Type.DEFAULT

            // Shared by the chat area and notifications sections; the light toolbar is built
            // without an avatar theme.
            val avatarTheme = HCAvatarTheme.build {
                setPlaceholderBackgroundColor(mainColor)
                setPlaceholderTextColor(ThemeColors.white)
            }

            setChatAreaTheme(
                HCChatAreaTheme.build {
                    setAvatarTheme(avatarTheme)
                    setIncomingBubbleTextColor(ThemeColors.primaryText)
                    setOutcomingBubbleTextColor(ThemeColors.white)
                    setIncomingBubbleLinkColor(mainColor)
                    setAdditionalMessagesBackgroundColor(ThemeColors.white)
                    setOutcomingBubbleLinkColor(ThemeColors.white)
                    setSystemMessageColor(ThemeColors.systemMessageText)
                    setTimeTextColor(ThemeColors.timeText)
                    setProgressViewsColor(mainColor)
                    setBackgroundColor(ThemeColors.lightBackground)
                    setIncomingBubbleColor(ThemeColors.incomingBubble)
                    setOutcomingBubbleColor(mainColor)
                    setFabDownBackgroundColor(mainColor)
                    setBrandingType(HCChatAreaTheme.Branding.LIGHT)

                    setIncomingFileTextColor(ThemeColors.white)
                    setOutcomingFileTextColor(ThemeColors.white)
                    setOutcomingFileBackgroundColor(ThemeColors.white)
                    setIncomingFileBackgroundColor(ThemeColors.white)
                    setOutcomingFileIconColor(ThemeColors.white)
                    setIncomingFileIconColor(ThemeColors.white)

                    setAttachmentIconsColor(mainColor)

                    setIncomingCodeBackgroundColor(ThemeColors.codeBackground)
                    setOutcomingCodeBackgroundColor(ThemeColors.codeBackground)
                    setOutcomingCodeTextColor(ThemeColors.white)
                    setIncomingCodeTextColor(ThemeColors.primaryText)
                    setIncomingBlockQuoteColor(ThemeColors.incomingBlockQuote)
                    setOutcomingBlockQuoteColor(ThemeColors.outgoingBlockQuote)

                    setAuthorNameColor(ThemeColors.primaryText)
                }
            )

            setMessageAreaTheme(
                HCMessageAreaTheme.build {
                    setButtonType(HCMessageAreaTheme.ButtonType.ICON)
                    setAttachmentsIcon(DrawableIds.attachmentsIcon)
                    setButtonSendBackgroundSelector(DrawableIds.sendButtonSelector)
                    setBackgroundColor(ThemeColors.white)
                    setInputFieldTextColor(ThemeColors.primaryText)
                    setInputFieldTextHintColor(ThemeColors.inputHint)
                    setInputOutlineColor(ThemeColors.inputOutline)
                    setMessageMenuBackgroundColor(ThemeColors.white)
                    setMessageMenuSummaryTextColor(ThemeColors.primaryText)
                    setMessageMenuIconColor(mainColor)
                    setMessageMenuTextColor(ThemeColors.primaryText)
                }
            )

            setToolbarAreaTheme(
                HCToolbarAreaTheme.build {
                    setBackgroundColor(mainColor)
                    setStatusBarColor(mainColor)
                    setOutlineColor(ThemeColors.white)
                    setBackButtonDrawableRes(DrawableIds.backButton)
                    setCloseButtonDrawableRes(DrawableIds.closeButton)
                }
            )

            setSystemAlertsTheme(
                HCSystemAlertsTheme.build {
                    setToastsBackgroundColor(ThemeColors.toastBackground)
                    setToastsTextColor(ThemeColors.white)
                    setWelcomeMessageBackgroundColor(ThemeColors.white)
                    setWelcomeMessageTextColor(ThemeColors.primaryText)
                    setWarningDialogsHeaderColor(ThemeColors.warningHeader)
                    setDialogsHeaderColor(mainColor)
                    setDialogAcceptButtonTextColor(ThemeColors.dialogText)
                    setDialogCancelButtonTextColor(ThemeColors.dialogText)
                    setDialogMessageTextColor(ThemeColors.dialogText)
                }
            )

            setPreChatTheme(
                HCPreChatTheme.build {
                    setButtonContinueBackgroundSelector(DrawableIds.continueButtonSelector)
                    setInputFieldTextColor(ThemeColors.primaryText)
                    setInputFieldTextHintColor(ThemeColors.inputHint)
                    setInputFieldBackgroundDrawableRes(DrawableIds.inputFieldBackground)
                    setBackgroundColor(ThemeColors.lightBackground)
                    setMessageBackgroundColor(ThemeColors.white)
                    setMessageTextColor(ThemeColors.primaryText)
                }
            )

            setNotificationsTheme(
                HCNotificationsTheme.build {
                    setAvatarTheme(avatarTheme)
                }
            )
        }

        /**
         * Passes this builder to the private HCTheme constructor. Calling it twice yields two
         * themes that share the same section objects, and each init reruns invalidate() on them.
         */
        fun build() = HCTheme(this)
    }

    companion object {
        /**
         * type defaults to CUSTOM, so build { } without a type gives the light preset with the
         * default main color and the flag false.
         */
        fun build(
            type: Type = Type.CUSTOM,
            block: Builder.() -> Unit
        ): HCTheme {
            // The block runs after the preset constructor, so anything it sets overrides the
            // preset. It also runs before build(), so a flag change made in it reaches the
            // sections through init.
            return Builder(type).apply(block).build()
        }
    }
}
