/*
 * Holds the resource IDs that style the message input area: send button, background, navigation
 * bar, input field, message menu and outline. Instances come only from Builder, whose build()
 * hands itself to the private secondary constructor. That constructor passes every builder getter
 * into the primary constructor, then sets backgroundDrawableRes and buttonIcon, which have private
 * setters. Builder fields start at library defaults, so only the setters that are called change
 * the result.
 */
package com.synevik.library.core.options.design

import com.synevik.library.core.options.theme.HcThemeItem
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.synevik.library.ColorResources
import com.synevik.library.DrawableIds

/**
 * Both constructors are private, so Builder.build() is the only way to create an instance, and the
 * constructor vals cannot change after that.
 */
@Keep
class HCMessageAreaTheme private constructor(
    val buttonType: ButtonType,
    @ColorRes val buttonTextColor: Int,
    @ColorRes val backgroundColor: Int,
    @ColorRes val navigationBarColor: Int?,
    @DrawableRes val buttonSendBackgroundSelector: Int,
    @DrawableRes val attachmentsIcon: Int,
    @ColorRes val inputFieldTextColor: Int,
    @ColorRes val inputFieldTextHintColor: Int,
    @ColorRes val messageMenuBackgroundColor: Int,
    @ColorRes val messageMenuTextColor: Int,
    @ColorRes val messageMenuIconColor: Int,
    @ColorRes val messageMenuSummaryTextColor: Int,
    @ColorRes val outlineColor: Int
) : HcThemeItem {

    /**
     * This part of HcThemeItem starts unset, as null and false. The Builder never touches it, so
     * callers change it on the built theme.
     */
    override var customMainColor: Int? = null
    override var usesCustomMainColor: Boolean = false

    /**
     * Stays null unless Builder.setBackgroundDrawableRes was called, because the builder
     * constructor copies the builder's nullable value as is.
     */
    @DrawableRes
    var backgroundDrawableRes: Int? = null
        private set

    /**
     * The builder constructor always overwrites this initializer, so the value that counts is the
     * Builder's default, which here is the same sendIcon.
     */
    @DrawableRes
    var buttonIcon: Int = DrawableIds.sendIcon
        private set

    /**
     * Some getters feed parameters with other names. getButtonBackgroundSelector goes to
     * buttonSendBackgroundSelector, and getInputOutlineColor goes to outlineColor.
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
        // These two are body properties rather than constructor parameters. They are assigned
        // here, after the primary constructor has run.
        backgroundDrawableRes = builder.getBackgroundDrawableRes()
        buttonIcon = builder.getButtonIcon()
    }

    companion object

    @Keep
    enum class ButtonType {
        TEXT, ICON
    }

    /**
     * Every setter returns the same Builder through apply, so calls chain. Calling a setter twice
     * keeps the last value, and one builder can build several themes from its current values.
     */
    @Keep
    class Builder {
        /**
         * Stays null unless setNavigationBarColor is called, and no setter resets it to null
         * afterwards.
         */
        @ColorRes
        private var navigationBarColor: Int? = null

        /**
         * ICON is the default button type, and TEXT has to be chosen with setButtonType.
         */
        private var buttonType: ButtonType = ButtonType.ICON

        @ColorRes
        private var buttonTextColor: Int = ColorResources.primaryText

        @ColorRes
        private var backgroundColor: Int = ColorResources.background

        @DrawableRes
        private var buttonBackgroundSelector: Int = DrawableIds.sendButtonSelector

        @DrawableRes
        private var buttonIcon: Int = DrawableIds.sendIcon

        @DrawableRes
        private var backgroundDrawableRes: Int? = null

        @DrawableRes
        private var attachmentsIcon: Int = DrawableIds.attachmentsIcon

        @ColorRes
        private var inputFieldTextColor: Int = ColorResources.primaryText

        @ColorRes
        private var inputFieldTextHintColor: Int = ColorResources.hintText

        @ColorRes
        private var messageMenuBackgroundColor: Int = ColorResources.background

        @ColorRes
        private var messageMenuIconColor: Int = ColorResources.menuIcon

        @ColorRes
        private var messageMenuTextColor: Int = ColorResources.primaryText

        @ColorRes
        private var messageMenuSummaryTextColor: Int = ColorResources.primaryText

        @ColorRes
        private var inputOutlineColor: Int = ColorResources.outline

        fun setNavigationBarColor(@ColorRes colorRes: Int) = apply {
            navigationBarColor = colorRes
        }

        fun setButtonType(type: ButtonType) = apply { buttonType = type }
        /**
         * Writes the buttonTextColor field that build() later reads through getButtonTextColor.
         */
        fun setButtonTextColorList(@ColorRes colorRes: Int) = apply { buttonTextColor = colorRes }
        fun setButtonTextColorStateList(@DrawableRes colorSelectorRes: Int) = apply {}
        fun setBackgroundColor(@ColorRes colorRes: Int) = apply { backgroundColor = colorRes }
        fun setButtonSendBackgroundSelector(@DrawableRes drawableRes: Int) =
            apply { buttonBackgroundSelector = drawableRes }

        fun setButtonIcon(@DrawableRes drawableRes: Int) = apply { buttonIcon = drawableRes }
        fun setBackgroundDrawableRes(@DrawableRes backgroundRes: Int) =
            apply { backgroundDrawableRes = backgroundRes }

        fun setAttachmentsIcon(@DrawableRes drawableRes: Int) =
            apply { attachmentsIcon = drawableRes }

        fun setInputFieldTextColor(@ColorRes colorRes: Int) = apply { inputFieldTextColor = colorRes }
        fun setInputFieldTextHintColor(@ColorRes colorRes: Int) =
            apply { inputFieldTextHintColor = colorRes }

        fun setMessageMenuBackgroundColor(@ColorRes colorRes: Int) =
            apply { messageMenuBackgroundColor = colorRes }

        fun setMessageMenuIconColor(@ColorRes colorRes: Int) =
            apply { messageMenuIconColor = colorRes }

        fun setMessageMenuTextColor(@ColorRes colorRes: Int) = apply { messageMenuTextColor = colorRes }
        fun setMessageMenuSummaryTextColor(@ColorRes colorRes: Int) =
            apply { messageMenuSummaryTextColor = colorRes }

        fun setInputOutlineColor(@ColorRes colorRes: Int) = apply { inputOutlineColor = colorRes }

        fun getNavigationBarColor() = navigationBarColor

        fun getButtonType() = buttonType
        fun getButtonTextColor() = buttonTextColor
        fun getButtonIcon() = buttonIcon
        fun getBackgroundDrawableRes() = backgroundDrawableRes
        fun getAttachmentsIcon() = attachmentsIcon
        fun getInputFieldTextColor() = inputFieldTextColor
        fun getInputFieldTextHintColor() = inputFieldTextHintColor
        fun getMessageMenuBackgroundColor() = messageMenuBackgroundColor
        fun getMessageMenuIconColor() = messageMenuIconColor
        fun getMessageMenuTextColor() = messageMenuTextColor
        fun getMessageMenuSummaryTextColor() = messageMenuSummaryTextColor
        fun getButtonBackgroundSelector() = buttonBackgroundSelector
        fun getBackgroundColor() = backgroundColor
        fun getInputOutlineColor() = inputOutlineColor

        /**
         * Copies the builder's current Int and enum values into a new theme. Setter calls made
         * after this do not change a theme that is already built.
         */
        fun build() = HCMessageAreaTheme(this)
    }
}
