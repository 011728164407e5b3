/*
 * Holds the color and drawable resource IDs that style the pre-chat screen, as an immutable data
 * class filled either directly through its public constructor or through the nested Builder. The
 * Builder starts every field at a default from ColorResources or DrawableIds, and chained setters
 * replace those defaults. build() hands the Builder to the private constructor, which reads the
 * values back through the getters in primary-constructor order. Only the two HcThemeItem
 * properties can change after construction.
 */
package com.synevik.library.core.options.design

import com.synevik.library.core.options.theme.HcThemeItem
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.synevik.library.ColorResources
import com.synevik.library.DrawableIds

@Keep
data class HCPreChatTheme(
    @ColorRes val backgroundColor: Int?,
    @DrawableRes val buttonContinueBackgroundSelector: Int,
    @ColorRes val inputFieldTextColor: Int,
    @DrawableRes val inputFieldBackgroundDrawableRes: Int,
    @ColorRes val inputFieldTextHintColor: Int,
    @ColorRes val messageBackgroundColor: Int,
    @ColorRes val messageTextColor: Int,
    @ColorRes val gdprLinkTextColor: Int?
) : HcThemeItem {

    /**
     * Declared in the class body rather than the primary constructor, so it and
     * usesCustomMainColor are left out of the generated equals, hashCode, copy and toString; two
     * themes with the same resources compare equal even when their custom main color differs.
     */
    override var customMainColor: Int? = null
    override var usesCustomMainColor: Boolean = false

    /**
     * Empty companion that lets extension functions be declared on HCPreChatTheme.Companion.
     */
    companion object {}

    /**
     * Argument order must follow the primary constructor, not the Builder's field order: the input
     * field background drawable is fourth here although it is declared sixth in the Builder. On
     * this path backgroundColor is never null, since the Builder field is a non-null Int.
     */
    private constructor(builder: Builder) : this(
        builder.getBackgroundColor(),
        builder.getButtonBackgroundSelector(),
        builder.getInputFieldTextColor(),
        builder.getInputFieldBackgroundDrawableRes(),
        builder.getInputFieldTextHintColor(),
        builder.getMessageBackgroundColor(),
        builder.getMessageTextColor(),
        builder.getGdprLinkTextColor()
    )

    @Keep
    class Builder {

        @ColorRes
        private var backgroundColor: Int = ColorResources.defaultBackground

        @DrawableRes
        private var buttonBackgroundSelector: Int = DrawableIds.buttonContinueSelector

        @ColorRes
        private var inputFieldTextColor: Int = ColorResources.defaultText

        @ColorRes
        private var inputFieldTextHintColor: Int = ColorResources.defaultText

        @ColorRes
        private var messageBackgroundColor: Int = ColorResources.defaultBackground

        @DrawableRes
        private var inputFieldBackgroundDrawableRes: Int = DrawableIds.inputFieldBackground

        @ColorRes
        private var messageTextColor: Int = ColorResources.defaultText

        // Only field without a default: it stays null, and so does the theme's gdprLinkTextColor,
        // unless setGdprLinkTextColor is called.
        @ColorRes
        private var gdprLinkTextColor: Int? = null

        fun setBackgroundColor(@ColorRes colorRes: Int): Builder {
            this.backgroundColor = colorRes
            return this
        }

        fun setButtonContinueBackgroundSelector(@DrawableRes selectorRes: Int): Builder {
            this.buttonBackgroundSelector = selectorRes
            return this
        }

        fun setInputFieldTextColor(@ColorRes colorRes: Int): Builder {
            this.inputFieldTextColor = colorRes
            return this
        }

        fun setInputFieldBackgroundDrawableRes(@DrawableRes drawableRes: Int): Builder {
            this.inputFieldBackgroundDrawableRes = drawableRes
            return this
        }

        fun setInputFieldTextHintColor(@ColorRes colorRes: Int): Builder {
            this.inputFieldTextHintColor = colorRes
            return this
        }

        fun setMessageBackgroundColor(@ColorRes colorRes: Int): Builder {
            this.messageBackgroundColor = colorRes
            return this
        }

        fun setMessageTextColor(@ColorRes colorRes: Int): Builder {
            this.messageTextColor = colorRes
            return this
        }

        fun setGdprLinkTextColor(@ColorRes colorRes: Int): Builder {
            this.gdprLinkTextColor = colorRes
            return this
        }

        // Each call creates a new theme from the current Int values, so the Builder can be reused,
        // and later setter calls leave themes already built unchanged.
        fun build(): HCPreChatTheme {
            return HCPreChatTheme(this)
        }

        fun getBackgroundColor() = backgroundColor
        fun getButtonBackgroundSelector() = buttonBackgroundSelector
        fun getInputFieldTextColor() = inputFieldTextColor
        fun getInputFieldBackgroundDrawableRes() = inputFieldBackgroundDrawableRes
        fun getInputFieldTextHintColor() = inputFieldTextHintColor
        fun getMessageBackgroundColor() = messageBackgroundColor
        fun getMessageTextColor() = messageTextColor
        fun getGdprLinkTextColor() = gdprLinkTextColor
    }
}
