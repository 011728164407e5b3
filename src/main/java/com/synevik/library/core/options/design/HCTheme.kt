/*
 * Assembles the look of a chat screen from six section themes (chat area, message area, toolbar,
 * system alerts, pre-chat and notifications) plus a main color and a theme type. The nested
 * Builder fills the sections at construction time: it applies a dark palette, a default palette,
 * or leaves each section with its own builder defaults. After that, single sections can be swapped
 * through its setters. build() hands the builder's section objects to HCTheme. HCTheme's init
 * block then calls invalidate, which writes the main-color flag into every section and copies
 * mainColor into them only for Type.DEFAULT.
 */
package com.synevik.library.core.options.design

import com.synevik.library.core.options.theme.HcThemeItem
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.annotation.Keep
import com.synevik.library.ColorResources
import com.synevik.library.DrawableIds

/**
 * The primary constructor is private, so instances come only from Builder. The section references
 * are read-only, but invalidate changes the HcThemeItem fields inside them.
 */
@Keep
class HCTheme private constructor(
    val theme: Type,
    @ColorRes val mainColor: Int,
    val shouldPaintIconsAutomatically: Boolean,
    val chatArea: HCChatAreaTheme,
    val messageArea: HCMessageAreaTheme,
    val toolbarArea: HCToolbarAreaTheme,
    val systemAlerts: HCSystemAlertsTheme,
    val preChatTheme: HCPreChatTheme,
    val notifications: HCNotificationsTheme
) {

    /**
     * Runs after all constructor properties are assigned, so invalidate sees every section. It
     * runs for the builder path as well, because the secondary constructor delegates to the
     * primary one.
     */
    init {
        invalidate()
    }

    /**
     * Takes the builder's current references as they are. Two build() calls on one Builder
     * therefore give two HCTheme objects that share the same section instances. The later build's
     * invalidate overwrites the flags the earlier one wrote.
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
        builder.notificationsTheme
    )

    // Passes the main color on to every part of the theme that should use it
    fun invalidate() {
        val themes: List<HcThemeItem> = listOf(
            chatArea,
            messageArea,
            toolbarArea,
            systemAlerts,
            preChatTheme,
            notifications
        )

        themes.forEach {
            // The flag is rewritten on every section each time this runs. When it comes out false,
            // customMainColor is left holding whatever value it had before.
            it.usesCustomMainColor = usesCustomMainColor()

            // Example: Builder(Type.DEFAULT) gives each section usesCustomMainColor = true and
            // customMainColor = ColorResources.defaultMainColor. DARK or CUSTOM sets every flag to
            // false and writes no color.
            if(it.usesCustomMainColor)
                it.customMainColor = mainColor
        }
    }

    /**
     * Only DEFAULT counts. The mainColor constructor stores CUSTOM, so its color reaches the
     * sections through the preset setters in getDefaultTheme rather than through invalidate.
     */
    fun usesCustomMainColor() = theme == Type.DEFAULT

    @Keep
    enum class Type {
        DEFAULT, DARK, CUSTOM
    }

    /**
     * Sections start from each section's empty build {} defaults, and a constructor may replace
     * them all with a preset. The public setters then swap single sections. Type, mainColor and
     * shouldPaintIconsAutomatically have no setters, so only the chosen constructor decides them.
     */
    @Keep
    class Builder {

        /**
         * Property initializers run in declaration order before the body of any secondary
         * constructor, so the preset methods overwrite these values rather than being overwritten
         * by them.
         */
        var chatAreaTheme: HCChatAreaTheme = HCChatAreaTheme.build {  }
            private set
        var messageAreaTheme: HCMessageAreaTheme = HCMessageAreaTheme.build {  }
            private set
        var toolbarAreaTheme: HCToolbarAreaTheme = HCToolbarAreaTheme.build {  }
            private set
        var systemAlerts: HCSystemAlertsTheme = HCSystemAlertsTheme.build {  }
            private set
        var notificationsTheme: HCNotificationsTheme = HCNotificationsTheme.build {  }
            private set
        var preChatTheme: HCPreChatTheme = HCPreChatTheme.build {  }
            private set

        var shouldPaintIconsAutomatically: Boolean = true
            private set

        /**
         * Stays at the default unless the mainColor constructor is used. Builder(Type) never
         * changes it, so a DEFAULT theme built that way pushes ColorResources.defaultMainColor
         * into its sections.
         */
        @ColorRes
        var mainColor: Int = ColorResources.defaultMainColor
            private set

        /**
         * Note, that the type is automatically set to
         * [Type.CUSTOM] when using this constructor
         */
        @JvmOverloads
        constructor(@ColorRes mainColor: Int, shouldPaintIconsAutomatically: Boolean = true) {
            // The color is stored before the preset runs, so both HCTheme and the preset palette
            // get the same value. @JvmOverloads also gives Java callers a one-argument form with
            // the flag set to true.
            this.mainColor = mainColor
            this.shouldPaintIconsAutomatically = shouldPaintIconsAutomatically

            getDefaultTheme(Type.CUSTOM, mainColor)
        }

        /**
         * Keeps theme DEFAULT and every section at its own builder defaults; no preset palette is
         * applied.
         */
        constructor()

        /**
         * Although declared after the constructors, this is initialized before their bodies run,
         * so the assignments in getDarkTheme and getDefaultTheme are what remain.
         */
        var theme: Type = Type.DEFAULT
            private set

        constructor(theme: Type) {
            // Every type other than DARK goes through getDefaultTheme with
            // ColorResources.defaultMainColor. For example, Builder(Type.CUSTOM) gets the default
            // palette, but its stored type stays CUSTOM.
            when(theme) {
                Type.DEFAULT -> getDefaultTheme(theme)
                Type.DARK -> getDarkTheme()
                else -> getDefaultTheme(theme)
            }
        }

        /**
         * Replaces all six sections with dark colors and drawables from ColorResources and
         * DrawableIds. It also sets theme to DARK, which later makes invalidate clear the
         * main-color flag everywhere.
         */
        private fun getDarkTheme() {
            theme = Type.DARK

            val commentTextColor = ColorResources.darkTextColor
            val secondaryColor = ColorResources.darkSecondaryBackgroundColor

            // This single instance is passed to the chat area, toolbar and notifications sections,
            // so all three reference the same avatar theme object.
            val avatarTheme = HCAvatarTheme.build {
                setPlaceholderBackgroundColor(secondaryColor)
                setPlaceholderTextColor(commentTextColor)
            }

            val mainBackgroundColor = ColorResources.darkBackgroundColor
            val accentColor = ColorResources.darkAccentColor
            val codeTextColor = ColorResources.darkCodeTextColor
            val fileTextColor = ColorResources.lightColor

            chatAreaTheme = HCChatAreaTheme.build {
                setBackgroundColor(mainBackgroundColor)
                setAdditionalMessagesBackgroundColor(secondaryColor)
                setIncomingBubbleColor(secondaryColor)

                setOutcomingBubbleColor(ColorResources.darkOutcomingBubbleColor)

                setIncomingBubbleTextColor(commentTextColor)
                setOutcomingBubbleTextColor(commentTextColor)

                setIncomingBubbleLinkColor(commentTextColor)
                setOutcomingBubbleLinkColor(commentTextColor)

                setSystemMessageColor(commentTextColor)
                setTimeTextColor(ColorResources.darkTimeTextColor)

                setProgressViewsColor(commentTextColor)
                setFabDownBackgroundColor(accentColor)

                setBrandingType(HCChatAreaTheme.Branding.DARK)

                setAvatarTheme(avatarTheme)

                setIncomingCodeBackgroundColor(ColorResources.darkIncomingCodeBackgroundColor)
                setOutcomingCodeBackgroundColor(ColorResources.darkOutcomingCodeBackgroundColor)

                setIncomingCodeTextColor(codeTextColor)
                setOutcomingCodeTextColor(codeTextColor)

                setIncomingBlockQuoteColor(ColorResources.darkIncomingBlockQuoteColor)
                setOutcomingBlockQuoteColor(ColorResources.darkOutcomingBlockQuoteColor)

                setIncomingFileTextColor(fileTextColor)
                setOutcomingFileTextColor(fileTextColor)

                setOutcomingFileBackgroundColor(codeTextColor)
                setIncomingFileBackgroundColor(codeTextColor)

                setOutcomingFileIconColor(codeTextColor)
                setIncomingFileIconColor(fileTextColor)

                setAttachmentIconsColor(secondaryColor)

                setAuthorNameColor(commentTextColor)
            }

            val inputTextColor = ColorResources.darkInputFieldTextColor
            val inputHintColor = ColorResources.darkInputFieldTextHintColor
            val menuSecondaryColor = ColorResources.darkMessageMenuSummaryTextColor

            messageAreaTheme = HCMessageAreaTheme.build {
                setButtonType(HCMessageAreaTheme.ButtonType.ICON)
                setAttachmentsIcon(DrawableIds.attachmentsIcon)
                setButtonSendBackgroundSelector(DrawableIds.darkSendButtonSelector)

                setBackgroundColor(ColorResources.darkMessageAreaBackgroundColor)

                setInputFieldTextColor(inputTextColor)
                setInputFieldTextHintColor(inputHintColor)

                setInputOutlineColor(accentColor)

                setMessageMenuBackgroundColor(mainBackgroundColor)

                setMessageMenuSummaryTextColor(menuSecondaryColor)
                setMessageMenuIconColor(menuSecondaryColor)

                setMessageMenuTextColor(commentTextColor)
            }

            // No close button is set here, so the toolbar keeps its builder default of
            // DrawableIds.closeButton.
            toolbarAreaTheme = HCToolbarAreaTheme.build {
                setBackgroundColor(accentColor)
                setAgentsTextColor(commentTextColor)
                setStatusBarColor(accentColor)
                setOutlineColor(mainBackgroundColor)
                setBackButtonDrawableRes(DrawableIds.backButton)
                setAvatarTheme(avatarTheme)
            }

            systemAlerts = HCSystemAlertsTheme.build {
                setToastsBackgroundColor(ColorResources.darkToastsBackgroundColor)
                setToastsTextColor(ColorResources.alertsTextColor)

                setDialogsHeaderColor(accentColor)

                setWelcomeMessageBackgroundColor(accentColor)
                setWelcomeMessageTextColor(commentTextColor)

                setWarningDialogsHeaderColor(ColorResources.warningDialogsHeaderColor)

                setDialogAcceptButtonTextColor(commentTextColor)
                setDialogCancelButtonTextColor(commentTextColor)
                setDialogBackgroundColor(mainBackgroundColor)

                setDialogMessageTextColor(commentTextColor)
            }

            preChatTheme = HCPreChatTheme.build {
                setButtonContinueBackgroundSelector(DrawableIds.darkContinueButtonSelector)

                setInputFieldTextColor(inputTextColor)
                setInputFieldTextHintColor(inputHintColor)
                setInputFieldBackgroundDrawableRes(DrawableIds.darkInputFieldBackground)

                setBackgroundColor(mainBackgroundColor)

                setMessageBackgroundColor(accentColor)
                setMessageTextColor(commentTextColor)
            }

            notificationsTheme = HCNotificationsTheme.build {
                setAvatarTheme(avatarTheme)
                // Color.parseColor turns the hex string into an ARGB color int.
                setColor(Color.parseColor("#4D4D7F"))
            }
        }

        /**
         * Default palette keyed on mainColor: it colors the avatar placeholder, incoming links,
         * outgoing bubbles, progress views, the scroll-down button, attachment icons, the message
         * menu icon, the toolbar, the status bar and the dialog headers. Without a second argument
         * it uses ColorResources.defaultMainColor.
         */
        private fun getDefaultTheme(theme: Type, @ColorRes mainColor: Int = ColorResources.defaultMainColor) {
            // Stores the type it is given rather than forcing DEFAULT, which is how the mainColor
            // constructor ends up with CUSTOM.
            this.theme = theme

            val lightColor = ColorResources.lightColor

            // Shared by the chat area and notifications only; the toolbar below gets no avatar
            // theme and keeps its own builder default.
            val avatarTheme = HCAvatarTheme.build {
                setPlaceholderBackgroundColor(mainColor)
                setPlaceholderTextColor(lightColor)
            }

            val textColor = ColorResources.defaultTextColor
            val mainBackgroundColor = ColorResources.defaultBackgroundColor
            val codeBackgroundColor = ColorResources.defaultCodeBackgroundColor

            chatAreaTheme = HCChatAreaTheme.build {
                setAvatarTheme(avatarTheme)
                setIncomingBubbleTextColor(textColor)
                setOutcomingBubbleTextColor(lightColor)
                setIncomingBubbleLinkColor(mainColor)

                setAdditionalMessagesBackgroundColor(lightColor)
                setOutcomingBubbleLinkColor(lightColor)
                setSystemMessageColor(ColorResources.defaultSystemMessageColor)
                setTimeTextColor(ColorResources.defaultTimeTextColor)

                setProgressViewsColor(mainColor)

                setBackgroundColor(mainBackgroundColor)

                setIncomingBubbleColor(ColorResources.defaultIncomingBubbleColor)
                setOutcomingBubbleColor(mainColor)

                setFabDownBackgroundColor(mainColor)

                setBrandingType(HCChatAreaTheme.Branding.LIGHT)

                setIncomingFileTextColor(lightColor)
                setOutcomingFileTextColor(lightColor)

                setOutcomingFileBackgroundColor(lightColor)
                setIncomingFileBackgroundColor(lightColor)

                setOutcomingFileIconColor(lightColor)
                setIncomingFileIconColor(lightColor)

                setAttachmentIconsColor(mainColor)

                setIncomingCodeBackgroundColor(codeBackgroundColor)
                setOutcomingCodeBackgroundColor(codeBackgroundColor)

                setOutcomingCodeTextColor(lightColor)
                setIncomingCodeTextColor(textColor)

                setIncomingBlockQuoteColor(ColorResources.defaultIncomingBlockQuoteColor)
                setOutcomingBlockQuoteColor(ColorResources.defaultOutcomingBlockQuoteColor)

                setAuthorNameColor(textColor)
            }

            val inputHintColor = ColorResources.defaultInputFieldTextHintColor

            messageAreaTheme = HCMessageAreaTheme.build {
                setButtonType(HCMessageAreaTheme.ButtonType.ICON)
                setAttachmentsIcon(DrawableIds.attachmentsIcon)
                setButtonSendBackgroundSelector(DrawableIds.defaultSendButtonSelector)

                setBackgroundColor(lightColor)

                setInputFieldTextColor(textColor)
                setInputFieldTextHintColor(inputHintColor)

                setInputOutlineColor(ColorResources.defaultInputOutlineColor)

                setMessageMenuBackgroundColor(lightColor)

                setMessageMenuSummaryTextColor(textColor)
                setMessageMenuIconColor(mainColor)

                setMessageMenuTextColor(textColor)
            }

            toolbarAreaTheme = HCToolbarAreaTheme.build {
                setBackgroundColor(mainColor)
                setStatusBarColor(mainColor)
                setOutlineColor(lightColor)
                setBackButtonDrawableRes(DrawableIds.backButton)
                setCloseButtonDrawableRes(DrawableIds.closeButton)
            }

            val alertsTextColor = ColorResources.alertsTextColor

            systemAlerts = HCSystemAlertsTheme.build {
                setToastsBackgroundColor(ColorResources.defaultToastsBackgroundColor)
                setToastsTextColor(lightColor)

                setWelcomeMessageBackgroundColor(lightColor)
                setWelcomeMessageTextColor(textColor)

                setWarningDialogsHeaderColor(ColorResources.warningDialogsHeaderColor)
                setDialogsHeaderColor(mainColor)

                setDialogAcceptButtonTextColor(alertsTextColor)
                setDialogCancelButtonTextColor(alertsTextColor)

                setDialogMessageTextColor(alertsTextColor)
            }

            preChatTheme = HCPreChatTheme.build {
                setButtonContinueBackgroundSelector(DrawableIds.defaultContinueButtonSelector)

                setInputFieldTextColor(textColor)
                setInputFieldTextHintColor(inputHintColor)
                setInputFieldBackgroundDrawableRes(DrawableIds.defaultInputFieldBackground)

                setBackgroundColor(mainBackgroundColor)

                setMessageBackgroundColor(lightColor)
                setMessageTextColor(textColor)
            }

            notificationsTheme = HCNotificationsTheme.build {
                setAvatarTheme(avatarTheme)
            }
        }

        /**
         * Passes the builder itself, so HCTheme reads the section objects the builder holds at
         * this moment.
         */
        fun build() = HCTheme(this)

        /**
         * Each setter replaces a whole section and returns the builder for chaining. Because
         * constructors run first, a setter always overrides the preset for that section, and the
         * last call for a section wins.
         */
        fun setChatAreaTheme(theme: HCChatAreaTheme): Builder {
            this.chatAreaTheme = theme
            return this
        }

        fun setMessageAreaTheme(theme: HCMessageAreaTheme): Builder {
            this.messageAreaTheme = theme
            return this
        }

        fun setNotificationsTheme(theme: HCNotificationsTheme): Builder {
            this.notificationsTheme = theme
            return this
        }

        fun setPreChatTheme(theme: HCPreChatTheme): Builder {
            this.preChatTheme = theme
            return this
        }

        fun setSystemAlertsTheme(theme: HCSystemAlertsTheme): Builder {
            this.systemAlerts = theme
            return this
        }

        fun setToolbarAreaTheme(theme: HCToolbarAreaTheme): Builder {
            this.toolbarAreaTheme = theme
            return this
        }
    }

    companion object

}
