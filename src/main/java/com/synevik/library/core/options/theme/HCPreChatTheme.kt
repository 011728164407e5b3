/*
 * Groups the colors and drawables for the pre-chat screen: background, continue button, input
 * field, message block and GDPR link. It is a data class with a public constructor, so it can be
 * made directly or through Builder. Builder.build() and the companion build both feed the
 * builder's defaults and set values through a private secondary constructor.
 */
package com.synevik.library.core.options.theme

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.synevik.library.DrawableIds
import com.synevik.library.ThemeColors

/**
 * equals, hashCode, toString and copy cover only these eight constructor values; customMainColor
 * and usesCustomMainColor are ignored by them, and copy resets both to null and false.
 */
data class HCPreChatTheme(
    @ColorInt val backgroundColor: Int?,
    @DrawableRes val buttonContinueBackgroundSelector: Int,
    @ColorInt val inputFieldTextColor: Int,
    @DrawableRes val inputFieldBackgroundDrawableRes: Int,
    @ColorInt val inputFieldTextHintColor: Int,
    @ColorInt val messageBackgroundColor: Int,
    @ColorInt val messageTextColor: Int,
    @ColorInt val gdprLinkTextColor: Int?,
) : HcThemeItem {

    /**
     * Starts as null and is never set by the builder or by copy.
     */
    override var customMainColor: Int? = null

    override var usesCustomMainColor: Boolean = false

    @Keep
    class Builder {

        /**
         * Non-null here, so a builder-made theme never has a null backgroundColor, even though the
         * property allows null.
         */
        private var backgroundColor: Int = ThemeColors.COLOR_BACKGROUND
        /**
         * Stays null unless setGdprLinkTextColor is called, and the builder offers no way back to
         * null.
         */
        private var gdprLinkTextColor: Int? = null
        /**
         * Stored under this name but passed on as buttonContinueBackgroundSelector.
         */
        private var buttonBackgroundSelector: Int = DrawableIds.BUTTON_BACKGROUND_SELECTOR
        private var inputFieldTextColor: Int = ThemeColors.COLOR_TEXT
        private var inputFieldTextHintColor: Int = ThemeColors.COLOR_TEXT
        private var messageBackgroundColor: Int = ThemeColors.COLOR_BACKGROUND
        private var messageTextColor: Int = ThemeColors.COLOR_TEXT
        private var inputFieldBackgroundDrawableRes: Int = DrawableIds.INPUT_FIELD_BACKGROUND_DRAWABLE

        fun setBackgroundColor(@ColorInt color: Int) = apply { backgroundColor = color }
        fun setButtonContinueBackgroundSelector(@DrawableRes res: Int) =
            apply { buttonBackgroundSelector = res }

        fun setInputFieldTextColor(@ColorInt color: Int) =
            apply { inputFieldTextColor = color }

        fun setInputFieldTextHintColor(@ColorInt color: Int) =
            apply { inputFieldTextHintColor = color }

        fun setMessageBackgroundColor(@ColorInt color: Int) =
            apply { messageBackgroundColor = color }

        fun setMessageTextColor(@ColorInt color: Int) = apply { messageTextColor = color }
        fun setGdprLinkTextColor(@ColorInt color: Int) = apply { gdprLinkTextColor = color }
        fun setInputFieldBackgroundDrawableRes(@DrawableRes res: Int) =
            apply { inputFieldBackgroundDrawableRes = res }

        fun getBackgroundColor() = backgroundColor
        fun getButtonBackgroundSelector() = buttonBackgroundSelector
        fun getInputFieldTextColor() = inputFieldTextColor
        fun getInputFieldTextHintColor() = inputFieldTextHintColor
        fun getMessageBackgroundColor() = messageBackgroundColor
        fun getMessageTextColor() = messageTextColor
        fun getGdprLinkTextColor() = gdprLinkTextColor
        fun getInputFieldBackgroundDrawableRes() = inputFieldBackgroundDrawableRes

        /**
         * Each call makes a new instance from the current builder values, so later setter calls do
         * not affect it.
         */
        fun build() = HCPreChatTheme(this)
    }

    /**
     * Reads the builder only through its getters and delegates to the public primary constructor
     * with named arguments.
     */
    private constructor(builder: Builder) : this(
        backgroundColor = builder.getBackgroundColor(),
        buttonContinueBackgroundSelector = builder.getButtonBackgroundSelector(),
        inputFieldTextColor = builder.getInputFieldTextColor(),
        inputFieldBackgroundDrawableRes = builder.getInputFieldBackgroundDrawableRes(),
        inputFieldTextHintColor = builder.getInputFieldTextHintColor(),
        messageBackgroundColor = builder.getMessageBackgroundColor(),
        messageTextColor = builder.getMessageTextColor(),
        gdprLinkTextColor = builder.getGdprLinkTextColor()
    )

    companion object {
        // For example, build { setMessageTextColor(c) } yields a theme with c as messageTextColor
        // and every other value at its Builder default.
        fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
