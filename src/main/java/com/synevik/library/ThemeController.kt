package com.synevik.library

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.synevik.library.core.options.HCOptions
import com.synevik.library.core.options.theme.HCTheme

/** Holds the SDK's current theme: the one applied last, else the stored options' theme, else the default. */
class ThemeController(
    private val context: Context,
    private val configSource: ConfigSource
) {
    /** Where the stored options, and so their theme, are read. */
    interface ConfigSource {
        val options: HCOptions?
    }

    /** A view or screen that draws itself in the SDK's theme; called with the controller to read it from. */
    interface ThemeListener {
        fun applyTheme(themeController: ThemeController)
    }

    /**
     * Set only by applyTheme; once set it wins over the stored options.
     */
    private var appliedTheme: HCTheme? = null

    val theme: HCTheme
        /**
         * Re-read on every access, so a change to the stored options shows without applyTheme; the
         * default is built anew each time.
         */
        @JvmName("currentTheme") get() = appliedTheme ?: configSource.options?.theme ?: HCTheme.Builder(HCTheme.Type.DEFAULT).build()

    fun applyTheme(theme: HCTheme) {
        appliedTheme = theme
    }

    fun getTheme(): HCTheme = theme

    /**
     * Renamed for the same clash, with getMainColor().
     */
    val mainColor: Int
        @JvmName("mainColor") get() = theme.mainColor

    fun getMainColor(): Int = theme.mainColor

    fun hasMainColor(): Boolean = theme.usesCustomMainColor

    /** The toolbar area, whose colour inputs take, is fully transparent. */
    fun isInputTransparent(): Boolean = Color.alpha(theme.toolbarArea.backgroundColor) == 0

    val isDarkMode: Boolean
        get() = theme.theme == HCTheme.Type.DARK

    /** A theme colour by its key ("chatArea.backgroundColor", "mainColor" ...); null for an unknown or unset key. */
    fun getColorOrNull(key: String): Int? = with(theme) {
        // Keys follow area.property, except "toolbarArea.toolbarOutline", which reads
        // outlineColor.
        when (key) {
            "mainColor" -> mainColor
            "chatArea.backgroundColor" -> chatArea.backgroundColor
            "chatArea.systemMessageColor" -> chatArea.systemMessageColor
            "chatArea.incomingBubbleColor" -> chatArea.incomingBubbleColor
            "chatArea.outcomingBubbleColor" -> chatArea.outcomingBubbleColor
            "chatArea.timeTextColor" -> chatArea.timeTextColor
            "chatArea.fabDownBackgroundColor" -> chatArea.fabDownBackgroundColor
            "chatArea.authorNameColor" -> chatArea.authorNameColor
            "messageArea.backgroundColor" -> messageArea.backgroundColor
            "messageArea.inputFieldTextColor" -> messageArea.inputFieldTextColor
            "messageArea.inputFieldTextHintColor" -> messageArea.inputFieldTextHintColor
            "messageArea.outlineColor" -> messageArea.outlineColor
            "messageArea.messageMenuBackgroundColor" -> messageArea.messageMenuBackgroundColor
            "toolbarArea.backgroundColor" -> toolbarArea.backgroundColor
            "toolbarArea.toolbarOutline" -> toolbarArea.outlineColor
            else -> null
        }
    }

    /** As getColorOrNull, with the main colour for an unknown or unset key. */
    fun getColor(key: String): Int = getColorOrNull(key) ?: theme.mainColor

    fun colorOf(key: String): Int = getColor(key)

    /** The colours of a message: the customer's own (author) or the agent's. */
    class MessageTheme(@ColorInt val textColor: Int, @ColorInt val linkColor: Int, @ColorInt val codeColor: Int, @ColorInt val quoteColor: Int)

    /**
     * author means the customer's own message (outgoing colours); otherwise the incoming ones.
     */
    fun getMessageTheme(author: Boolean): MessageTheme = with(theme.chatArea) {
        if (author) MessageTheme(outcomingBubbleTextColor, outcomingBubbleLinkColor, outcomingMarkdownCodeTextColor, outcomingBlockQuoteColor)
        else MessageTheme(incomingBubbleTextColor, incomingBubbleLinkColor, incomingMarkdownCodeTextColor, incomingBlockQuoteColor)
    }

    fun getTextColor(author: Boolean): Int = getMessageTheme(author).textColor

    /** The rounded background of a file or article part of a message. */
    fun getPartBackground(author: Boolean): Drawable = rounded(
        if (author) theme.chatArea.outcomingFileBackgroundColor else theme.chatArea.incomingFileBackgroundColor
    )

    /** The rounded background of a code block. */
    fun getCodeBackground(author: Boolean): Drawable = rounded(
        if (author) theme.chatArea.outcomingMarkdownCodeBackgroundColor else theme.chatArea.incomingMarkdownCodeBackgroundColor
    )

    /** The bar beside a quote. */
    fun getIndicatorDrawable(author: Boolean): Drawable = rounded(getMessageTheme(author).quoteColor)

    /** Black or white, whichever reads on the colour. */
    fun getPrimaryTextColor(@ColorInt background: Int): Int = TextColors.getPrimaryTextColor(background)

    /** The knowledge base's cards: the message area's colour, its text colours, the main colour for accents. */
    val cardTitleDescriptionTheme: HCTheme.CardTitleDescriptionTheme
        get() = theme.messageArea.backgroundColor.let { background ->
            HCTheme.CardTitleDescriptionTheme(
                titleColor = TextColors.getPrimaryTextColor(background),
                titleAccentColor = theme.mainColor,
                descriptionColor = TextColors.getSecondaryTextColor(background),
                backgroundColor = background
            )
        }

    /**
     * Luminance runs from 0 to 1; above 0.5 black reads better, else white.
     */
    fun getContrastColor(@ColorInt background: Int): Int =
        if (ColorUtils.calculateLuminance(background) > 0.5) Color.BLACK else Color.WHITE

    /** A button's background: the colour, the pressed colour while pressed; fully rounded (pill) when rounded. */
    fun createButtonBackground(@ColorInt color: Int, @ColorInt pressedColor: Int, @ColorInt textColor: Int, rounded: Boolean): Drawable {
        fun shape(c: Int) = GradientDrawable().apply {
            setColor(c)
            // 100dp rounds any button under 200dp high into a pill.
            cornerRadius = ChatContextUtils.dpToPixels(context, if (rounded) 100f else 8f)
        }
        // The first matching state wins, so pressed precedes disabled and the empty catch-all goes
        // last.
        return android.graphics.drawable.StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), shape(pressedColor))
            // Alpha 80 of 255, about 31%, replacing the colour's own alpha.
            addState(intArrayOf(-android.R.attr.state_enabled), shape(ColorUtils.setAlphaComponent(color, 80)))
            addState(intArrayOf(), shape(color))
        }
    }

    /** The background of an option button: rounded, outlined in the main colour. */
    val itemBackground: Drawable
        get() = GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
            setStroke(ChatContextUtils.dpToPx(context, 1), mainColor)
            cornerRadius = ChatContextUtils.dpToPixels(context, 8f)
        }

    private fun rounded(@ColorInt color: Int): Drawable = GradientDrawable().apply {
        setColor(color)
        // 8dp, the same radius as itemBackground and the non-pill buttons.
        cornerRadius = ChatContextUtils.dpToPixels(context, 8f)
    }
}
