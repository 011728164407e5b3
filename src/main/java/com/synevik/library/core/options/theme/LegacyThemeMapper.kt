/*
 * Converts a theme described with the options.design classes into the HCTheme built in this
 * package. The single map call picks the theme type, then fills one builder per area: chat,
 * message input, toolbar, system alerts, pre-chat and notifications. Each built area is handed to
 * the outer HCTheme builder. Colour fields go through context.getColorCompat before they reach a
 * setter, while drawable resources and selectors are copied across as they are. Nullable source
 * fields call their setter only when present, so a null leaves whatever the target builder already
 * holds.
 */
package com.synevik.library.core.options.theme

import android.content.Context
import com.synevik.library.getColorCompat
import com.synevik.library.core.options.design.HCChatAreaTheme.Branding as HCThemeBranding
import com.synevik.library.core.options.design.HCMessageAreaTheme.ButtonType as HCThemeButtonType
import com.synevik.library.core.options.design.HCTheme.Type as HCThemeType

/**
 * Holds only the Context used to resolve colour values and keeps no other state, so one instance
 * can map any number of themes.
 */
internal class LegacyThemeMapper(private val context: Context) {

    /**
     * Suspending, so callers must be in a coroutine or another suspend function. The result type
     * is inferred from HCTheme.build in this package, not from the design HCTheme taken as the
     * argument. The argument type is written by its full path because both classes share a simple
     * name.
     */
    suspend fun map(theme: com.synevik.library.core.options.design.HCTheme) =
            HCTheme.build(
                    when (theme.theme) {
                        HCThemeType.DEFAULT -> HCTheme.Type.DEFAULT
                        HCThemeType.DARK -> HCTheme.Type.DARK
                        HCThemeType.CUSTOM -> HCTheme.Type.CUSTOM
                    }
            ) {
                // The let here only names the area: chatArea is used as non-null, and every
                // non-nullable colour below is resolved unconditionally.
                theme.chatArea.let { chatArea ->
                    setChatAreaTheme(HCChatAreaTheme.build {
                        // The avatar builder runs even when chatArea.avatarTheme is null, so an
                        // avatar theme with no setters applied is still set on the chat area. Only
                        // its two placeholder colours depend on the source, each set only when
                        // non-null.
                        setAvatarTheme(HCAvatarTheme.build {
                            chatArea.avatarTheme?.let { avatarTheme ->
                                avatarTheme.avatarPlaceholderBackgroundColor?.let { color ->
                                    setPlaceholderBackgroundColor(context.getColorCompat(color))
                                }

                                avatarTheme.avatarPlaceholderTextColor?.let { colorResId ->
                                    setPlaceholderTextColor(context.getColorCompat(colorResId))
                                }
                            }
                        })

                        // Incoming and outgoing colours are mapped in pairs from the matching
                        // source fields, and the target setters keep the source's outcoming
                        // spelling.
                        setIncomingBubbleTextColor(context.getColorCompat(chatArea.incomingBubbleTextColor))
                        setOutcomingBubbleTextColor(context.getColorCompat(chatArea.outcomingBubbleTextColor))

                        setIncomingBubbleLinkColor(context.getColorCompat(chatArea.incomingBubbleLinkColor))
                        setOutcomingBubbleLinkColor(context.getColorCompat(chatArea.outcomingBubbleLinkColor))

                        setAdditionalMessagesBackgroundColor(context.getColorCompat(chatArea.additionalMessagesBackgroundColor))
                        setSystemMessageColor(context.getColorCompat(chatArea.systemMessageColor))
                        setTimeTextColor(context.getColorCompat(chatArea.timeTextColor))
                        setProgressViewsColor(context.getColorCompat(chatArea.progressViewsColor))

                        setBackgroundColor(context.getColorCompat(chatArea.backgroundColor))
                        setIncomingBubbleColor(context.getColorCompat(chatArea.incomingBubbleColor))
                        setOutcomingBubbleColor(context.getColorCompat(chatArea.outcomingBubbleColor))
                        setFabDownBackgroundColor(context.getColorCompat(chatArea.fabDownBackgroundColor))
                        // A null branding skips setBrandingType, leaving the builder's own value.
                        // LIGHT and DARK map by name, and the exhaustive when ties this to the
                        // source enum in the same way as the theme type.
                        chatArea.branding?.let { branding ->
                            setBrandingType(when (branding) {
                                HCThemeBranding.LIGHT ->
                                    HCChatAreaTheme.Branding.LIGHT
                                HCThemeBranding.DARK ->
                                    HCChatAreaTheme.Branding.DARK
                            })
                        }
                        setIncomingFileTextColor(context.getColorCompat(chatArea.incomingFileTextColor))
                        setOutcomingFileTextColor(context.getColorCompat(chatArea.outcomingFileTextColor))
                        setIncomingFileBackgroundColor(context.getColorCompat(chatArea.incomingFileBackgroundColor))
                        setOutcomingFileBackgroundColor(context.getColorCompat(chatArea.outcomingFileBackgroundColor))
                        setIncomingFileIconColor(context.getColorCompat(chatArea.incomingFileIconColor))
                        setOutcomingFileIconColor(context.getColorCompat(chatArea.outcomingFileIconColor))
                        setAttachmentIconsColor(context.getColorCompat(chatArea.attachmentIconsColor))
                        // The source names these markdown code colours, while the target setters
                        // drop the markdown prefix, so incomingMarkdownCodeBackgroundColor feeds
                        // setIncomingCodeBackgroundColor.
                        setIncomingCodeBackgroundColor(context.getColorCompat(chatArea.incomingMarkdownCodeBackgroundColor))
                        setOutcomingCodeBackgroundColor(context.getColorCompat(chatArea.outcomingMarkdownCodeBackgroundColor))
                        setIncomingCodeTextColor(context.getColorCompat(chatArea.incomingMarkdownCodeTextColor))
                        setOutcomingCodeTextColor(context.getColorCompat(chatArea.outcomingMarkdownCodeTextColor))
                        setIncomingBlockQuoteColor(context.getColorCompat(chatArea.incomingBlockQuoteColor))
                        setOutcomingBlockQuoteColor(context.getColorCompat(chatArea.outcomingBlockQuoteColor))
                        setAuthorNameColor(context.getColorCompat(chatArea.authorNameColor))
                    })
                }

                theme.messageArea.let { messageArea ->
                    setMessageAreaTheme(HCMessageAreaTheme.build {
                        // Button type is required and mapped exhaustively: TEXT becomes TEXT and
                        // ICON becomes ICON.
                        setButtonType(when (messageArea.buttonType) {
                            HCThemeButtonType.TEXT ->
                                HCMessageAreaTheme.ButtonType.TEXT
                            HCThemeButtonType.ICON ->
                                HCMessageAreaTheme.ButtonType.ICON
                        })
                        // The attachments icon and the send-button selector are passed without
                        // going through getColorCompat, unlike the colour fields that follow.
                        setAttachmentsIcon(messageArea.attachmentsIcon)
                        setButtonSendBackgroundSelector(messageArea.buttonSendBackgroundSelector)
                        setBackgroundColor(context.getColorCompat(messageArea.backgroundColor))
                        // Navigation bar colour is optional; when it is null, no setter runs.
                        messageArea.navigationBarColor?.let { setNavigationBarColor(context.getColorCompat(it)) }
                        setInputFieldTextColor(context.getColorCompat(messageArea.inputFieldTextColor))
                        setInputFieldTextHintColor(context.getColorCompat(messageArea.inputFieldTextHintColor))
                        // The source field outlineColor feeds the input outline setter, not a
                        // general outline.
                        setInputOutlineColor(context.getColorCompat(messageArea.outlineColor))
                        setMessageMenuBackgroundColor(context.getColorCompat(messageArea.messageMenuBackgroundColor))
                        setMessageMenuSummaryTextColor(context.getColorCompat(messageArea.messageMenuSummaryTextColor))
                        setMessageMenuIconColor(context.getColorCompat(messageArea.messageMenuIconColor))
                        setMessageMenuTextColor(context.getColorCompat(messageArea.messageMenuTextColor))
                    })
                }

                // The three toolbar colours are optional and set only when present. Both button
                // drawables are always passed through unresolved.
                theme.toolbarArea.let { toolbarArea ->
                    setToolbarAreaTheme(HCToolbarAreaTheme.build {
                        toolbarArea.backgroundColor?.let { setBackgroundColor(context.getColorCompat(it)) }
                        toolbarArea.statusBarColor?.let { setStatusBarColor(context.getColorCompat(it)) }
                        toolbarArea.outlineColor?.let { setOutlineColor(context.getColorCompat(it)) }
                        setBackButtonDrawableRes(toolbarArea.backButtonDrawableRes)
                        setCloseButtonDrawableRes(toolbarArea.closeButtonDrawableRes)
                    })
                }

                // Only the toast text colour is optional here; every other alert colour is
                // resolved and set.
                theme.systemAlerts.let { systemAlerts ->
                    setSystemAlertsTheme(HCSystemAlertsTheme.build {
                        setToastsBackgroundColor(context.getColorCompat(systemAlerts.toastsBackgroundColor))
                        systemAlerts.toastsTextColor?.let { setToastsTextColor(context.getColorCompat(it)) }
                        // The source welcomeScreen fields feed the welcome message setters.
                        // Further down, headerColor feeds setDialogsHeaderColor, next to the
                        // separate warning dialog header colour.
                        setWelcomeMessageBackgroundColor(context.getColorCompat(systemAlerts.welcomeScreenBackgroundColor))
                        setWelcomeMessageTextColor(context.getColorCompat(systemAlerts.welcomeScreenTextColor))
                        setWarningDialogsHeaderColor(context.getColorCompat(systemAlerts.warningDialogsHeaderColor))
                        setDialogsHeaderColor(context.getColorCompat(systemAlerts.headerColor))
                        setDialogAcceptButtonTextColor(context.getColorCompat(systemAlerts.acceptButtonTextColor))
                        setDialogCancelButtonTextColor(context.getColorCompat(systemAlerts.cancelButtonTextColor))
                        setDialogMessageTextColor(context.getColorCompat(systemAlerts.messageTextColor))
                        setDialogBackgroundColor(context.getColorCompat(systemAlerts.backgroundColor))
                    })
                }

                // Pre-chat keeps its continue-button selector and input background drawable as raw
                // values. Only backgroundColor is optional; the other colours are always resolved.
                theme.preChatTheme.let { preChat ->
                    setPreChatTheme(HCPreChatTheme.build {
                        setButtonContinueBackgroundSelector(preChat.buttonContinueBackgroundSelector)
                        setInputFieldTextColor(context.getColorCompat(preChat.inputFieldTextColor))
                        setInputFieldTextHintColor(context.getColorCompat(preChat.inputFieldTextHintColor))
                        setInputFieldBackgroundDrawableRes(preChat.inputFieldBackgroundDrawableRes)
                        preChat.backgroundColor?.let { setBackgroundColor(context.getColorCompat(it)) }
                        setMessageBackgroundColor(context.getColorCompat(preChat.messageBackgroundColor))
                        setMessageTextColor(context.getColorCompat(preChat.messageTextColor))
                    })
                }

                // The notifications theme receives only an avatar theme, built the same way as the
                // chat area's. It is created even when notifications.avatarTheme is null, and each
                // placeholder colour is set only when present.
                theme.notifications.let { notifications ->
                    setNotificationsTheme(HCNotificationsTheme.build {
                        setAvatarTheme(HCAvatarTheme.build {
                            notifications.avatarTheme?.let { avatarTheme ->
                                avatarTheme.avatarPlaceholderBackgroundColor?.let { color ->
                                    setPlaceholderBackgroundColor(context.getColorCompat(color))
                                }

                                avatarTheme.avatarPlaceholderTextColor?.let { colorResId ->
                                    setPlaceholderTextColor(context.getColorCompat(colorResId))
                                }
                            }
                        })
                    })
                }
            }
}
