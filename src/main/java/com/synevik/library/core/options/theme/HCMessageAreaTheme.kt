/*
 * Holds the colors, drawables and button style for the message input area and its message menu.
 * Values are gathered in a mutable Builder whose fields start at defaults from ThemeColors and
 * DrawableIds, and every setter returns the builder so calls chain. build() hands the builder to a
 * private constructor that reads each value through the getters, and the companion build runs a
 * configuration lambda on a fresh Builder first. Thirteen values become read-only constructor
 * properties, while backgroundDrawableRes and buttonIcon are copied in afterwards and only this
 * class can assign them.
 */
package com.synevik.library.core.options.theme

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.synevik.library.DrawableIds
import com.synevik.library.ThemeColors

/**
 * The primary constructor is private, so instances come only from Builder.build() or the companion
 * build; no value is validated, so any Int passes through as a color or resource id.
 */
class HCMessageAreaTheme private constructor(
    val buttonType: ButtonType,
    @ColorInt val buttonTextColor: Int,
    @ColorInt val backgroundColor: Int,
    @ColorInt val navigationBarColor: Int?,
    @DrawableRes val buttonSendBackgroundSelector: Int,
    @DrawableRes val attachmentsIcon: Int,
    @ColorInt val inputFieldTextColor: Int,
    @ColorInt val inputFieldTextHintColor: Int,
    @ColorInt val messageMenuBackgroundColor: Int,
    @ColorInt val messageMenuTextColor: Int,
    @ColorInt val messageMenuIconColor: Int,
    @ColorInt val messageMenuSummaryTextColor: Int,
    @ColorInt val outlineColor: Int
) : HcThemeItem {

    /**
     * Starts as null and is never set by the builder; being a var from HcThemeItem, it can still
     * be changed after the theme is built.
     */
    override var customMainColor: Int? = null

    /**
     * Starts as false, and nothing in this class reads it or ties it to customMainColor.
     */
    override var usesCustomMainColor: Boolean = false

    /**
     * Null means setBackgroundDrawableRes was never called on the builder.
     */
    @DrawableRes
    var backgroundDrawableRes: Int? = null
        private set

    /**
     * This initializer is always overwritten in the secondary constructor by the builder's value,
     * which has the same default.
     */
    @DrawableRes
    var buttonIcon: Int = DrawableIds.BUTTON_ICON
        private set

    @Keep
    enum class ButtonType { TEXT, ICON }

    @Keep
    class Builder {

        private var buttonType: ButtonType = ButtonType.ICON
        private var buttonTextColor: Int = ThemeColors.COLOR_TEXT
        private var backgroundColor: Int = ThemeColors.COLOR_BACKGROUND
        /**
         * Null unless setNavigationBarColor is called; the setter takes a non-null Int, so once
         * set it cannot be reset to null through the builder.
         */
        private var navigationBarColor: Int? = null
        private var backgroundDrawableRes: Int? = null
        /**
         * Stored under this name but handed to the theme as buttonSendBackgroundSelector.
         */
        private var buttonBackgroundSelector: Int = DrawableIds.BUTTON_BACKGROUND_SELECTOR
        private var buttonIcon: Int = DrawableIds.BUTTON_ICON
        private var attachmentsIcon: Int = DrawableIds.ATTACHMENTS_ICON
        private var inputFieldTextColor: Int = ThemeColors.COLOR_TEXT
        private var inputFieldTextHintColor: Int = ThemeColors.COLOR_HINT_TEXT
        private var messageMenuBackgroundColor: Int = ThemeColors.COLOR_BACKGROUND
        private var messageMenuIconColor: Int = ThemeColors.COLOR_MESSAGE_MENU_ICON
        private var messageMenuTextColor: Int = ThemeColors.COLOR_TEXT
        private var messageMenuSummaryTextColor: Int = ThemeColors.COLOR_TEXT
        /**
         * Handed to the theme as outlineColor.
         */
        private var inputOutlineColor: Int = ThemeColors.COLOR_OUTLINE

        fun setButtonType(type: ButtonType) = apply { buttonType = type }
        /**
         * Takes a single color int and stores it as buttonTextColor.
         */
        fun setButtonTextColorList(@ColorInt color: Int) = apply { buttonTextColor = color }
        // Has no effect.
        fun setButtonTextColorStateList(@DrawableRes colorStateList: Int) = apply {}
        fun setBackgroundColor(@ColorInt color: Int) = apply { backgroundColor = color }
        fun setNavigationBarColor(@ColorInt navigationBarColor: Int) =
            apply { this.navigationBarColor = navigationBarColor }

        fun setBackgroundDrawableRes(@DrawableRes res: Int) =
            apply { backgroundDrawableRes = res }

        fun setButtonSendBackgroundSelector(@DrawableRes res: Int) =
            apply { buttonBackgroundSelector = res }

        fun setButtonIcon(@DrawableRes res: Int) = apply { buttonIcon = res }

        fun setAttachmentsIcon(@DrawableRes res: Int) = apply { attachmentsIcon = res }

        fun setInputFieldTextColor(@ColorInt color: Int) =
            apply { inputFieldTextColor = color }

        fun setInputFieldTextHintColor(@ColorInt color: Int) =
            apply { inputFieldTextHintColor = color }

        fun setMessageMenuBackgroundColor(@ColorInt color: Int) =
            apply { messageMenuBackgroundColor = color }

        fun setMessageMenuTextColor(@ColorInt color: Int) =
            apply { messageMenuTextColor = color }

        fun setMessageMenuSummaryTextColor(@ColorInt color: Int) =
            apply { messageMenuSummaryTextColor = color }

        fun setMessageMenuIconColor(@ColorInt color: Int) =
            apply { messageMenuIconColor = color }

        fun setInputOutlineColor(@ColorInt color: Int) = apply { inputOutlineColor = color }

        fun getButtonType() = buttonType
        fun getButtonTextColor() = buttonTextColor
        fun getBackgroundColor() = backgroundColor
        fun getNavigationBarColor() = navigationBarColor
        fun getBackgroundDrawableRes() = backgroundDrawableRes
        fun getButtonBackgroundSelector() = buttonBackgroundSelector
        fun getButtonIcon() = buttonIcon
        fun getAttachmentsIcon() = attachmentsIcon
        fun getInputFieldTextColor() = inputFieldTextColor
        fun getInputFieldTextHintColor() = inputFieldTextHintColor
        fun getMessageMenuBackgroundColor() = messageMenuBackgroundColor
        fun getMessageMenuTextColor() = messageMenuTextColor
        fun getMessageMenuSummaryTextColor() = messageMenuSummaryTextColor
        fun getMessageMenuIconColor() = messageMenuIconColor
        fun getInputOutlineColor() = inputOutlineColor

        /**
         * Each call makes a new theme from the builder's current values, so one builder can
         * produce several themes, and setter calls made later do not touch themes already built.
         */
        fun build() = HCMessageAreaTheme(this)
    }

    /**
     * Delegates to the primary constructor with named arguments, so the order here need not match
     * the parameter order.
     */
    private constructor(builder: Builder) : this(
        buttonType = builder.getButtonType(),
        buttonTextColor = builder.getButtonTextColor(),
        backgroundColor = builder.getBackgroundColor(),
        navigationBarColor = builder.getNavigationBarColor(),
        buttonSendBackgroundSelector = builder.getButtonBackgroundSelector(),
        attachmentsIcon = builder.getAttachmentsIcon(),
        inputFieldTextColor = builder.getInputFieldTextColor(),
        inputFieldTextHintColor = builder.getInputFieldTextHintColor(),
        messageMenuBackgroundColor = builder.getMessageMenuBackgroundColor(),
        messageMenuTextColor = builder.getMessageMenuTextColor(),
        messageMenuIconColor = builder.getMessageMenuIconColor(),
        messageMenuSummaryTextColor = builder.getMessageMenuSummaryTextColor(),
        outlineColor = builder.getInputOutlineColor()
    ) {
        // These two are set after delegation because they are not primary-constructor parameters;
        // their private setters make this the only place they change.
        backgroundDrawableRes = builder.getBackgroundDrawableRes()
        buttonIcon = builder.getButtonIcon()
    }

    companion object {
        /**
         * For example, build { setButtonType(ButtonType.TEXT) } yields a theme with TEXT and every
         * other value at its Builder default.
         */
        fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
