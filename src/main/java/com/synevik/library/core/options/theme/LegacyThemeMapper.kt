package com.synevik.library.core.options.theme

import android.content.Context
import com.synevik.library.getColorCompat
import com.synevik.library.core.options.design.HCChatAreaTheme.Branding as HCThemeBranding
import com.synevik.library.core.options.design.HCMessageAreaTheme.ButtonType as HCThemeButtonType
import com.synevik.library.core.options.design.HCTheme.Type as HCThemeType

/**
 * Converts a theme described in the design package (resource ids) into the theme package's model
 * (resolved color ints), resolving each id through the given context.
 */
internal class LegacyThemeMapper(private val context: Context) {

    /**
     * Each section's builder runs once and is assigned to the matching area. Fields left unset by
     * a null source keep whatever value that builder starts with rather than being overwritten.
     */
    suspend fun map(theme: com.synevik.library.core.options.design.HCTheme) =
            HCTheme.build(
                    when (theme.theme) {
                        HCThemeType.DEFAULT -> HCTheme.Type.DEFAULT
                        HCThemeType.DARK -> HCTheme.Type.DARK
                        HCThemeType.CUSTOM -> HCTheme.Type.CUSTOM
                    }
            ) {
                theme.chatArea.let { chatArea ->
                    chatAreaTheme = HCChatAreaTheme.build {
                        this.avatarTheme = HCAvatarTheme.build {
                            // A null avatar theme leaves an avatar theme built with no placeholder
                            // colors set, not a null avatar theme.
                            chatArea.avatarTheme?.let { avatarTheme ->
                                avatarTheme.avatarPlaceholderBackgroundColor?.let { color ->
                                    placeholderBackgroundColor = context.getColorCompat(color)
                                }

                                // The two placeholder colors are independent: either can be null
                                // without affecting the other.
                                avatarTheme.avatarPlaceholderTextColor?.let { colorResId ->
                                    placeholderTextColor = context.getColorCompat(colorResId)
                                }
                            }
                        }

                        // Non-nullable source fields are always resolved, so every one of them
                        // must hold a valid color resource id for the context or the lookup fails.
                        incomingBubbleTextColor = context.getColorCompat(chatArea.incomingBubbleTextColor)
                        outcomingBubbleTextColor = context.getColorCompat(chatArea.outcomingBubbleTextColor)

                        incomingBubbleLinkColor = context.getColorCompat(chatArea.incomingBubbleLinkColor)
                        outcomingBubbleLinkColor = context.getColorCompat(chatArea.outcomingBubbleLinkColor)

                        additionalMessagesBackgroundColor = context.getColorCompat(chatArea.additionalMessagesBackgroundColor)
                        systemMessageColor = context.getColorCompat(chatArea.systemMessageColor)
                        timeTextColor = context.getColorCompat(chatArea.timeTextColor)
                        progressViewsColor = context.getColorCompat(chatArea.progressViewsColor)

                        backgroundColor = context.getColorCompat(chatArea.backgroundColor)
                        incomingBubbleColor = context.getColorCompat(chatArea.incomingBubbleColor)
                        outcomingBubbleColor = context.getColorCompat(chatArea.outcomingBubbleColor)
                        fabDownBackgroundColor = context.getColorCompat(chatArea.fabDownBackgroundColor)
                        // Branding is only assigned when present. A null branding keeps the
                        // builder's initial brandingType.
                        chatArea.branding?.let { branding ->
                            brandingType = when (branding) {
                                HCThemeBranding.LIGHT ->
                                    HCChatAreaTheme.Branding.LIGHT
                                HCThemeBranding.DARK ->
                                    HCChatAreaTheme.Branding.DARK
                            }
                        }
                        incomingFileTextColor = context.getColorCompat(chatArea.incomingFileTextColor)
                        outcomingFileTextColor = context.getColorCompat(chatArea.outcomingFileTextColor)
                        incomingFileBackgroundColor = context.getColorCompat(chatArea.incomingFileBackgroundColor)
                        outcomingFileBackgroundColor = context.getColorCompat(chatArea.outcomingFileBackgroundColor)
                        incomingFileIconColor = context.getColorCompat(chatArea.incomingFileIconColor)
                        outcomingFileIconColor = context.getColorCompat(chatArea.outcomingFileIconColor)
                        attachmentIconsColor = context.getColorCompat(chatArea.attachmentIconsColor)
                        // The source names carry a "Markdown" prefix that the target names drop.
                        // The pairing is by position and meaning, not by name.
                        incomingCodeBackgroundColor = context.getColorCompat(chatArea.incomingMarkdownCodeBackgroundColor)
                        outcomingCodeBackgroundColor = context.getColorCompat(chatArea.outcomingMarkdownCodeBackgroundColor)
                        incomingCodeTextColor = context.getColorCompat(chatArea.incomingMarkdownCodeTextColor)
                        outcomingCodeTextColor = context.getColorCompat(chatArea.outcomingMarkdownCodeTextColor)
                        incomingBlockQuoteColor = context.getColorCompat(chatArea.incomingBlockQuoteColor)
                        outcomingBlockQuoteColor = context.getColorCompat(chatArea.outcomingBlockQuoteColor)
                        authorNameColor = context.getColorCompat(chatArea.authorNameColor)
                    }
                }

                theme.messageArea.let { messageArea ->
                    messageAreaTheme = HCMessageAreaTheme.build {
                        // An exhaustive mapping between the two ButtonType enums, with the same
                        // compile-time check as the branding mapping.
                        buttonType = when (messageArea.buttonType) {
                            HCThemeButtonType.TEXT ->
                                HCMessageAreaTheme.ButtonType.TEXT
                            HCThemeButtonType.ICON ->
                                HCMessageAreaTheme.ButtonType.ICON
                        }
                        // Drawable and selector references are copied as they are, not resolved,
                        // because the target keeps them as resources.
                        attachmentsIcon = messageArea.attachmentsIcon
                        buttonSendBackgroundSelector = messageArea.buttonSendBackgroundSelector
                        backgroundColor = context.getColorCompat(messageArea.backgroundColor)
                        // Navigation bar color is optional, unlike the other message area colors.
                        messageArea.navigationBarColor?.let { navigationBarColor = context.getColorCompat(it) }
                        inputFieldTextColor = context.getColorCompat(messageArea.inputFieldTextColor)
                        inputFieldTextHintColor = context.getColorCompat(messageArea.inputFieldTextHintColor)
                        // The source outlineColor feeds the target's inputOutlineColor.
                        inputOutlineColor = context.getColorCompat(messageArea.outlineColor)
                        messageMenuBackgroundColor = context.getColorCompat(messageArea.messageMenuBackgroundColor)
                        messageMenuSummaryTextColor = context.getColorCompat(messageArea.messageMenuSummaryTextColor)
                        messageMenuIconColor = context.getColorCompat(messageArea.messageMenuIconColor)
                        messageMenuTextColor = context.getColorCompat(messageArea.messageMenuTextColor)
                    }
                }

                theme.toolbarArea.let { toolbarArea ->
                    toolbarAreaTheme = HCToolbarAreaTheme.build {
                        // Every toolbar color is optional. The two drawable resources are always
                        // copied, including when they are null.
                        toolbarArea.backgroundColor?.let { backgroundColor = context.getColorCompat(it) }
                        toolbarArea.statusBarColor?.let { statusBarColor = context.getColorCompat(it) }
                        toolbarArea.outlineColor?.let { outlineColor = context.getColorCompat(it) }
                        backButtonDrawableRes = toolbarArea.backButtonDrawableRes
                        closeButtonDrawableRes = toolbarArea.closeButtonDrawableRes
                    }
                }

                theme.systemAlerts.let { systemAlerts ->
                    systemAlertsTheme = HCSystemAlertsTheme.build {
                        toastsBackgroundColor = context.getColorCompat(systemAlerts.toastsBackgroundColor)
                        // Only the toast text color is optional here. The other alert and dialog
                        // colors are always resolved.
                        systemAlerts.toastsTextColor?.let { toastsTextColor = context.getColorCompat(it) }
                        // The source welcomeScreen fields map to the target's welcomeMessage
                        // fields.
                        welcomeMessageBackgroundColor = context.getColorCompat(systemAlerts.welcomeScreenBackgroundColor)
                        welcomeMessageTextColor = context.getColorCompat(systemAlerts.welcomeScreenTextColor)
                        warningDialogsHeaderColor = context.getColorCompat(systemAlerts.warningDialogsHeaderColor)
                        dialogsHeaderColor = context.getColorCompat(systemAlerts.headerColor)
                        dialogAcceptButtonTextColor = context.getColorCompat(systemAlerts.acceptButtonTextColor)
                        dialogCancelButtonTextColor = context.getColorCompat(systemAlerts.cancelButtonTextColor)
                        dialogMessageTextColor = context.getColorCompat(systemAlerts.messageTextColor)
                        dialogBackgroundColor = context.getColorCompat(systemAlerts.backgroundColor)
                    }
                }

                theme.preChatTheme.let { preChat ->
                    preChatTheme = HCPreChatTheme.build {
                        buttonContinueBackgroundSelector = preChat.buttonContinueBackgroundSelector
                        inputFieldTextColor = context.getColorCompat(preChat.inputFieldTextColor)
                        inputFieldTextHintColor = context.getColorCompat(preChat.inputFieldTextHintColor)
                        inputFieldBackgroundDrawableRes = preChat.inputFieldBackgroundDrawableRes
                        // The pre-chat background color is the only optional value in this
                        // section.
                        preChat.backgroundColor?.let { backgroundColor = context.getColorCompat(it) }
                        messageBackgroundColor = context.getColorCompat(preChat.messageBackgroundColor)
                        messageTextColor = context.getColorCompat(preChat.messageTextColor)
                    }
                }

                theme.notifications.let { notifications ->
                    notificationsTheme = HCNotificationsTheme.build {
                        // This repeats the chat area's avatar mapping so that notifications get
                        // their own avatar theme instance with the same null handling.
                        avatarTheme = HCAvatarTheme.build {
                            notifications.avatarTheme?.let { avatarTheme ->
                                avatarTheme.avatarPlaceholderBackgroundColor?.let { color ->
                                    placeholderBackgroundColor = context.getColorCompat(color)
                                }

                                avatarTheme.avatarPlaceholderTextColor?.let { colorResId ->
                                    placeholderTextColor = context.getColorCompat(colorResId)
                                }
                            }
                        }
                    }
                }
            }
}
