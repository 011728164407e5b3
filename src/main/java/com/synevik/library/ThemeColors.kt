/*
 * Holds a map from string keys to colours, fills it from an HCTheme, and keeps a shared palette of
 * parsed colour constants. applyTheme walks the theme's chat, toolbar, pre-chat, message-area and
 * system-alert sections and writes entries under dotted keys, and getColor reads them back with
 * DEFAULT_COLOR for keys never written. Null theme values skip the write, so an entry from an
 * earlier applyTheme survives. Some entries are derived rather than copied, and one reads back an
 * entry written just before it, so the order of writes inside applyTheme matters.
 */
package com.synevik.library

import android.content.Context
import android.graphics.Color
import com.synevik.library.core.options.theme.HCTheme

/**
 * The map belongs to each instance, so two ThemeColors objects keep separate colours; only the
 * companion palette is shared.
 */
internal class ThemeColors(private val context: Context) {

    /**
     * A key misspelled on the read side yields DEFAULT_COLOR from getColor or null from findColor,
     * with no error.
     */
    private val colors = mutableMapOf<String, Int>()

    /**
     * Stores the primary text colour derived from value, not value itself, so the entry
     * contrasts with a surface of that colour.
     */
    private fun putColor(key: String, value: Int) {
        colors[key] = value.getPrimaryTextColor()
    }

    /**
     * The lambda runs at once, not later; a null result returns before the assignment and leaves
     * any existing entry as it was.
     */
    private fun putLazyColor(key: String, value: () -> Int?) {
        colors[key] = (value() ?: return)
    }

    /**
     * A null value skips the write, so the key keeps its earlier colour or stays absent.
     */
    private fun putColorIfNotNull(key: String, value: Int?) {
        val notNullValue = value ?: return
        colors[key] = notNullValue
    }

    /**
     * Never returns null; use findColor to tell a missing key apart from one that holds
     * DEFAULT_COLOR.
     */
    fun getColor(key: String) =
        findColor(key) ?: DEFAULT_COLOR

    /**
     * Applying a second theme merges with the first: keys it supplies are overwritten, and keys it
     * leaves null keep their earlier colours.
     */
    fun applyTheme(theme: HCTheme) {
        // mainColor is stored as given, while the next two keys hold the text colour derived from
        // it.
        putColorIfNotNull("mainColor", theme.mainColor)

        //chat
        putColor("chatArea.mainColorPrimaryTextColor", theme.mainColor)
        // Stores the same derived value as the text key above, since putColor applies
        // getPrimaryTextColor to each.
        putColor("chatArea.mainColorPrimaryIconColor", theme.mainColor)

        val chatTheme = theme.chatArea
        putColorIfNotNull(
            "chatArea.additionalMessagesBackgroundColor",
            chatTheme.additionalMessagesBackgroundColor
        )
        putColorIfNotNull(
            "chatArea.backgroundColor",
            chatTheme.backgroundColor
        )
        putColorIfNotNull(
            "chatArea.systemMessageColor",
            chatTheme.systemMessageColor
        )
        putColorIfNotNull(
            "chatArea.timeTextColor",
            chatTheme.timeTextColor
        )
        putColorIfNotNull(
            "chatArea.outcomingBubbleColor",
            chatTheme.outcomingBubbleColor
        )
        putColorIfNotNull(
            "chatArea.incomingBubbleColor",
            chatTheme.incomingBubbleColor
        )

        // With a custom main colour, the fab background follows the outgoing bubble colour even if
        // the theme sets its own fab colour. Otherwise the theme's fab colour wins and falls back
        // to the bubble colour. Example: usesCustomMainColor false, fabDownBackgroundColor null,
        // outgoing bubble colour X gives X. If the chosen value is null, the key is not written.
        putLazyColor("chatArea.fabDownBackgroundColor") {
            if (chatTheme.usesCustomMainColor) {
                chatTheme.outcomingBubbleColor
            } else {
                chatTheme.fabDownBackgroundColor ?: chatTheme.outcomingBubbleColor
            }
        }
        // Follows the same rule for the batch background, stored under a messageArea key although
        // it comes from the chat theme.
        putLazyColor("messageArea.fabDownBatchBackgroundColor") {
            if (chatTheme.usesCustomMainColor) {
                chatTheme.outcomingBubbleColor
            } else {
                chatTheme.fabDownBatchBackgroundColor ?: chatTheme.outcomingBubbleColor
            }
        }
        // Must run after the batch background entry above, because it reads that key back through
        // getColor. If that entry was never written, the secondary text colour is derived from
        // DEFAULT_COLOR. With a custom main colour, the theme's fabDownBatchTextColor is ignored.
        putLazyColor("messageArea.fabDownTextColor") {
            if (chatTheme.usesCustomMainColor) {
                getColor("messageArea.fabDownBatchBackgroundColor").getSecondaryTextColor()
            } else {
                chatTheme.fabDownBatchTextColor
                    ?: getColor("messageArea.fabDownBatchBackgroundColor").getSecondaryTextColor()
            }
        }

        // The remaining chat entries are straight copies under matching keys.
        putColorIfNotNull("chatArea.authorNameColor", chatTheme.authorNameColor)
        putColorIfNotNull("chatArea.progressViewsColor", chatTheme.progressViewsColor)
        putColorIfNotNull(
            "chatArea.incomingBubbleLinkColor",
            chatTheme.incomingBubbleLinkColor
        )
        putColorIfNotNull(
            "chatArea.incomingBubbleTextColor",
            chatTheme.incomingBubbleTextColor
        )
        putColorIfNotNull(
            "chatArea.incomingMarkdownCodeTextColor",
            chatTheme.incomingMarkdownCodeTextColor
        )
        putColorIfNotNull(
            "chatArea.incomingMarkdownCodeBackgroundColor",
            chatTheme.incomingMarkdownCodeBackgroundColor
        )
        putColorIfNotNull(
            "chatArea.incomingBlockQuoteColor",
            chatTheme.incomingBlockQuoteColor
        )
        putColorIfNotNull(
            "chatArea.outcomingBubbleTextColor",
            chatTheme.outcomingBubbleTextColor
        )
        putColorIfNotNull(
            "chatArea.outcomingBubbleLinkColor",
            chatTheme.outcomingBubbleLinkColor
        )
        putColorIfNotNull(
            "chatArea.outcomingMarkdownCodeTextColor",
            chatTheme.outcomingMarkdownCodeTextColor
        )
        putColorIfNotNull(
            "chatArea.outcomingMarkdownCodeBackgroundColor",
            chatTheme.outcomingMarkdownCodeBackgroundColor
        )
        putColorIfNotNull(
            "chatArea.outcomingBlockQuoteColor",
            chatTheme.outcomingBlockQuoteColor
        )
        putColorIfNotNull(
            "chatArea.outcomingFileTextColor",
            chatTheme.outcomingFileTextColor
        )
        putColorIfNotNull(
            "chatArea.incomingFileTextColor",
            chatTheme.incomingFileTextColor
        )
        putColorIfNotNull(
            "chatArea.incomingFileBackgroundColor",
            chatTheme.incomingFileBackgroundColor
        )
        putColorIfNotNull(
            "chatArea.outcomingFileBackgroundColor",
            chatTheme.outcomingFileBackgroundColor
        )
        putColorIfNotNull(
            "chatArea.outcomingFileIconColor",
            chatTheme.outcomingFileIconColor
        )
        putColorIfNotNull(
            "chatArea.incomingFileIconColor",
            chatTheme.incomingFileIconColor
        )
        putColorIfNotNull(
            "chatArea.attachmentIconsColor",
            chatTheme.attachmentIconsColor
        )

        //toolbar
        val toolbarTheme = theme.toolbarArea
        putColorIfNotNull("toolbarArea.backgroundColor", toolbarTheme.backgroundColor)
        // Stored under toolbarOutline, not a key matching the field outlineColor, so readers must
        // use that name.
        putColorIfNotNull("toolbarArea.toolbarOutline", toolbarTheme.outlineColor)

        //preChat
        putColorIfNotNull("preChatTheme.backgroundColor", theme.preChatTheme.backgroundColor)

        //messages
        val messageAreaTheme = theme.messageArea
        putColorIfNotNull(
            "messageArea.inputFieldTextColor",
            messageAreaTheme.inputFieldTextColor
        )
        putColorIfNotNull(
            "messageArea.inputFieldTextHintColor",
            messageAreaTheme.inputFieldTextHintColor
        )
        putColorIfNotNull(
            "messageArea.messageMenuSummaryTextColor",
            messageAreaTheme.messageMenuSummaryTextColor
        )
        putColorIfNotNull(
            "messageArea.messageMenuTextColor",
            messageAreaTheme.messageMenuTextColor
        )
        putColorIfNotNull(
            "messageArea.messageMenuIconColor",
            messageAreaTheme.messageMenuIconColor
        )
        putColorIfNotNull("messageArea.outlineColor", messageAreaTheme.outlineColor)
        putColorIfNotNull(
            "messageArea.messageMenuBackgroundColor",
            messageAreaTheme.messageMenuBackgroundColor
        )
        putColorIfNotNull(
            "messageArea.messageMenuBackgroundColor",
            messageAreaTheme.messageMenuBackgroundColor
        )
        putColorIfNotNull(
            "messageArea.backgroundColor",
            messageAreaTheme.backgroundColor
        )
        putColorIfNotNull(
            "messageArea.buttonTextColor",
            messageAreaTheme.buttonTextColor
        )

        //system alerts
        val systemAlertsTheme = theme.systemAlerts
        putColorIfNotNull(
            "systemAlerts.toastsBackgroundColor",
            systemAlertsTheme.toastsBackgroundColor
        )
        putColorIfNotNull(
            "systemAlerts.toastsTextColor",
            systemAlertsTheme.toastsTextColor
        )
        putColorIfNotNull(
            "systemAlerts.backgroundColor",
            systemAlertsTheme.backgroundColor
        )
        putColorIfNotNull(
            "systemAlerts.messageTextColor",
            systemAlertsTheme.messageTextColor
        )
        // The cancel and accept colours go under cancelTextColor and okTextColor, keys that differ
        // from the theme's field names.
        putColorIfNotNull(
            "systemAlerts.cancelTextColor",
            systemAlertsTheme.cancelButtonTextColor
        )
        putColorIfNotNull(
            "systemAlerts.okTextColor",
            systemAlertsTheme.acceptButtonTextColor
        )
        // With a custom main colour, the radio tint is mainColor. Otherwise it is the primary text
        // colour derived from the alerts background. If the chosen value is null, the key stays
        // unset.
        putLazyColor("systemAlerts.radioButtonTint") {
            if (systemAlertsTheme.usesCustomMainColor) {
                theme.mainColor
            } else {
                systemAlertsTheme.backgroundColor.getPrimaryTextColor()
            }
        }
    }

    /**
     * Returns null for an unknown key, unlike getColor; each key holds only its most recent write.
     */
    fun findColor(key: String): Int? =
        colors[key]

    /**
     * Palette values are parsed once with Color.parseColor, which reads #RRGGBB as opaque and
     * #AARRGGBB with alpha first. Example: #1A171B24 is 171B24 at alpha 0x1A, 26 of 255, about 10%
     * opacity.
     */
    companion object {
        /**
         * This is the fallback getColor returns for missing keys, and it is the opaque form of the
         * base shared by the four translucent 171B24 entries below.
         */
        val DEFAULT_COLOR: Int = Color.parseColor("#171B24")

        val COLOR_EFEEEF2 = Color.parseColor("#efeeef")

        val COLOR_1A171B24 = Color.parseColor("#1A171B24")
        val COLOR_66171B24 = Color.parseColor("#66171B24")
        val COLOR_80171B24 = Color.parseColor("#80171B24")
        val COLOR_B3171B24 = Color.parseColor("#B3171B24")

        val COLOR_FFFFFF: Int = Color.parseColor("#FFFFFF")
        val COLOR_DEFFFFFF: Int = Color.parseColor("#DEFFFFFF")
        val COLOR_66FFFFFF: Int = Color.parseColor("#66FFFFFF")
        val COLOR_80FFFFFF: Int = Color.parseColor("#80FFFFFF")
        val COLOR_B3FFFFFF: Int = Color.parseColor("#B3FFFFFF")
        val COLOR_E6FFFFFF: Int = Color.parseColor("#E6FFFFFF")
        val COLOR_E6E63F24: Int = Color.parseColor("#E6E63F24")
        val COLOR_4C82F8: Int = Color.parseColor("#4C82F8")
        val COLOR_3B444F: Int = Color.parseColor("#3B444F")
        val COLOR_FF1D1D26: Int = Color.parseColor("#FF1D1D26")
        val COLOR_666666: Int = Color.parseColor("#666666")
        val COLOR_CACCCF: Int = Color.parseColor("#CACCCF")
        /**
         * Suffixed names such as _2 parse the same string again, so they hold the same Int as the
         * unsuffixed constant and compare equal with ==.
         */
        val COLOR_FFFFFF_2: Int = Color.parseColor("#FFFFFF")
        val COLOR_C9C9C9: Int = Color.parseColor("#C9C9C9")
        val COLOR_111D1D26: Int = Color.parseColor("#111D1D26")

        val COLOR_4DFFFFFF: Int = Color.parseColor("#4DFFFFFF")
        val COLOR_AEFFFFFF: Int = Color.parseColor("#AEFFFFFF")
        val COLOR_2E2E4A: Int = Color.parseColor("#2E2E4A")
        val COLOR_4D4D7F: Int = Color.parseColor("#4D4D7F")
        val COLOR_7D7DA3: Int = Color.parseColor("#7D7DA3")
        val COLOR_DDDDDD: Int = Color.parseColor("#DDDDDD")
        val COLOR_7AFFFFFF: Int = Color.parseColor("#7AFFFFFF")
        val COLOR_7AFFFFFF_2: Int = Color.parseColor("#7AFFFFFF")
        val COLOR_F3F3F3: Int = Color.parseColor("#F3F3F3")
        val COLOR_F8B4B6: Int = Color.parseColor("#F8B4B6")
        val COLOR_ED5558: Int = Color.parseColor("#ED5558")
        val COLOR_F9F8F8: Int = Color.parseColor("#F9F8F8")
        val COLOR_161627: Int = Color.parseColor("#161627")
        val COLOR_AAAAE2: Int = Color.parseColor("#AAAAE2")
        val COLOR_2E2E4A_2: Int = Color.parseColor("#2E2E4A")
        val COLOR_090916: Int = Color.parseColor("#090916")
        val COLOR_FFFFFF_3: Int = Color.parseColor("#FFFFFF")
        /**
         * An alias of COLOR_FF1D1D26 rather than a new parse; the Int value is identical either
         * way.
         */
        val COLOR_FF1D1D26_ALIAS: Int = COLOR_FF1D1D26
        val COLOR_FFFFFF_4: Int = Color.parseColor("#FFFFFF")
        val COLOR_4C82F8_2: Int = Color.parseColor("#4C82F8")
        val COLOR_4C82F8_3: Int = Color.parseColor("#4C82F8")
        val COLOR_EFEEEF: Int = Color.parseColor("#EFEEEF")
        val COLOR_2E2E4A_3: Int = Color.parseColor("#2E2E4A")
        val COLOR_4D4D7F_2: Int = Color.parseColor("#4D4D7F")
        val COLOR_FFFFFF_5: Int = Color.parseColor("#FFFFFF")
        val COLOR_4C82F8_4: Int = Color.parseColor("#4C82F8")
        val COLOR_8E8E93: Int = Color.parseColor("#8E8E93")
        val COLOR_1D1D26: Int = Color.parseColor("#1D1D26")
        val COLOR_571D1D26: Int = Color.parseColor("#571D1D26")
        val COLOR_FFFFFF_6: Int = Color.parseColor("#FFFFFF")
        val COLOR_4C82F8_5: Int = Color.parseColor("#4C82F8")
        val COLOR_666666_2: Int = Color.parseColor("#666666")
        val COLOR_5AD782: Int = Color.parseColor("#5AD782")
        val COLOR_EBEBEB: Int = Color.parseColor("#EBEBEB")
        val COLOR_ECEDEF: Int = Color.parseColor("#ECEDEF")
        val COLOR_94333232: Int = Color.parseColor("#94333232")
        val COLOR_FB4846: Int = Color.parseColor("#FB4846")
        val COLOR_FF6464: Int = Color.parseColor("#FF6464")
        val COLOR_DFDFDF: Int = Color.parseColor("#DFDFDF")
        val COLOR_80000000: Int = Color.parseColor("#80000000")
        val COLOR_A6000000: Int = Color.parseColor("#A6000000")
        val COLOR_08000000: Int = Color.parseColor("#08000000")
        val COLOR_0D000000: Int = Color.parseColor("#0D000000")
        val COLOR_ED5558_2: Int = Color.parseColor("#ED5558")
        val COLOR_EA9C00: Int = Color.parseColor("#EA9C00")
        val COLOR_5AD782_2: Int = Color.parseColor("#5AD782")
        val COLOR_5494DB: Int = Color.parseColor("#5494DB")
        val COLOR_F86D7D: Int = Color.parseColor("#F86D7D")
        val COLOR_F9C741: Int = Color.parseColor("#F9C741")
        val COLOR_4EC96E: Int = Color.parseColor("#4EC96E")

        /**
         * This is a separate parse of the same string as COLOR_FF1D1D26, so it is equal to it and
         * to the aliases that point at it.
         */
        val COLOR_FF1D1D26_2: Int = Color.parseColor("#FF1D1D26")

        // Named colours of the themes, each one of the palette above
        val white: Int = COLOR_FFFFFF
        /**
         * Several names share one palette value: primaryText, DEFAULT_TEXT, COLOR_TEXT,
         * COLOR_FF1D1D26_S and CHIP_TEXT_DEFAULT all hold COLOR_FF1D1D26, so changing that
         * constant moves them all together.
         */
        val primaryText: Int = COLOR_FF1D1D26
        val timeText: Int = COLOR_66171B24
        val inputHint: Int = COLOR_80171B24
        val inputOutline: Int = COLOR_1A171B24
        val toastBackground: Int = COLOR_B3171B24
        val systemMessageText: Int = COLOR_666666
        val lightBackground: Int = COLOR_F9F8F8
        val incomingBubble: Int = COLOR_F3F3F3
        val codeBackground: Int = COLOR_DDDDDD
        val incomingBlockQuote: Int = COLOR_C9C9C9
        val outgoingBlockQuote: Int = COLOR_B3FFFFFF
        val dialogText: Int = COLOR_4C82F8
        val warningHeader: Int = COLOR_ED5558
        val unreadIndicator: Int = COLOR_FB4846
        val bottomPopupColor: Int = COLOR_80000000
        /**
         * This is the only named colour not taken from the palette; Color.BLACK is opaque black.
         */
        val previewNavigationBarColor: Int = Color.BLACK
        val defaultMainColor: Int = COLOR_4C82F8
        /**
         * White at alpha 0xDE, 222 of 255, about 87% opacity.
         */
        val darkText: Int = COLOR_DEFFFFFF
        val darkSurface: Int = COLOR_2E2E4A
        val darkBackground: Int = COLOR_161627
        val darkBubble: Int = COLOR_4D4D7F
        val darkOutgoingBubble: Int = COLOR_7D7DA3
        val darkCodeText: Int = COLOR_AAAAE2
        /**
         * darkTimeText and darkInputHint hold equal values, taken from two constants parsed from
         * the same string.
         */
        val darkTimeText: Int = COLOR_7AFFFFFF
        val darkInputText: Int = COLOR_FFFFFF_3
        val darkInputHint: Int = COLOR_7AFFFFFF_2
        val darkMenuSecondary: Int = COLOR_AEFFFFFF
        val darkMessageAreaBackground: Int = COLOR_090916
        /**
         * The incoming and outgoing dark code backgrounds are equal values from two constants, so
         * they differ only if one of those constants is changed.
         */
        val darkIncomingCodeBackground: Int = COLOR_2E2E4A_2
        val darkOutgoingCodeBackground: Int = COLOR_2E2E4A
        val darkIncomingBlockQuote: Int = COLOR_4DFFFFFF
        val darkOutgoingBlockQuote: Int = COLOR_4DFFFFFF
        val darkToastBackground: Int = COLOR_2E2E4A
        /**
         * DEFAULT_MAIN_COLOR, defaultMainColor, COLOR_ACCENT, dialogText and
         * COLOR_MESSAGE_MENU_ICON all resolve to COLOR_4C82F8.
         */
        val DEFAULT_MAIN_COLOR: Int = COLOR_4C82F8
        val DEFAULT_BACKGROUND: Int = COLOR_FFFFFF
        val DEFAULT_TEXT: Int = COLOR_FF1D1D26
        val DEFAULT_ONLINE_COLOR: Int = COLOR_5AD782
        val DEFAULT_OFFLINE_COLOR: Int = COLOR_C9C9C9
        val COLOR_ACCENT: Int = COLOR_4C82F8
        /**
         * COLOR_BACKGROUND uses the second white parse while DEFAULT_BACKGROUND uses the first,
         * but the two values are equal.
         */
        val COLOR_BACKGROUND: Int = COLOR_FFFFFF_2
        val COLOR_TEXT: Int = COLOR_FF1D1D26
        val COLOR_HINT_TEXT: Int = COLOR_80171B24
        val COLOR_OUTLINE: Int = COLOR_1A171B24
        val COLOR_MESSAGE_MENU_ICON: Int = COLOR_4C82F8
        val COLOR_FF1D1D26_S: Int = COLOR_FF1D1D26
        /**
         * These three white names and COLOR_FFFFFF_HEADER are plain aliases of COLOR_FFFFFF with
         * no value of their own.
         */
        val COLOR_FFFFFF_HEADER: Int = COLOR_FFFFFF
        val COLOR_FFFFFF_J: Int = COLOR_FFFFFF
        val COLOR_FFFFFF_O: Int = COLOR_FFFFFF
        val COLOR_FFFFFF_Q: Int = COLOR_FFFFFF
        /**
         * This closes the named list and shares COLOR_FF1D1D26 with the other text-colour aliases
         * above.
         */
        val CHIP_TEXT_DEFAULT: Int = COLOR_FF1D1D26
    }
}
