/*
 * Holds the color resource IDs for dialogs, the welcome screen and toasts, as a Serializable theme
 * that can only be created through the nested Builder because both constructors are private. The
 * Builder starts with defaults from ColorResources, and chained setters overwrite single fields.
 * build() passes the Builder to the private secondary constructor, which reads each value back
 * through the getters in primary-constructor order. The two HcThemeItem properties stay mutable
 * after construction and, being ordinary fields, are serialized along with the colors.
 */
package com.synevik.library.core.options.design

import com.synevik.library.core.options.theme.HcThemeItem
import androidx.annotation.ColorRes
import androidx.annotation.Keep
import com.synevik.library.ColorResources
import java.io.Serializable

@Keep
class HCSystemAlertsTheme private constructor(
    @ColorRes val headerColor: Int,
    @ColorRes val warningDialogsHeaderColor: Int,
    @ColorRes val messageTextColor: Int,
    @ColorRes val acceptButtonTextColor: Int,
    @ColorRes val cancelButtonTextColor: Int,
    @ColorRes val backgroundColor: Int,
    @ColorRes val welcomeScreenBackgroundColor: Int,
    @ColorRes val welcomeScreenTextColor: Int,
    @ColorRes val toastsBackgroundColor: Int,
    @ColorRes val toastsTextColor: Int?
) : Serializable, HcThemeItem {

    override var customMainColor: Int? = null
    override var usesCustomMainColor: Boolean = false

    companion object {}

    /**
     * Maps Builder names onto theme names. dialogsHeaderColor becomes headerColor, and the dialog
     * accept and cancel colors drop their prefix. getBackgroundColor, which is set by
     * setDialogBackgroundColor, fills backgroundColor. Swapping two of these same-typed arguments
     * would still compile, so order must be kept by hand.
     */
    private constructor(builder: Builder) : this(
        builder.getDialogsHeaderColor(),
        builder.getWarningDialogsHeaderColor(),
        builder.getMessageTextColor(),
        builder.getDialogAcceptButtonTextColor(),
        builder.getDialogCancelButtonTextColor(),
        builder.getBackgroundColor(),
        builder.getWelcomeScreenBackgroundColor(),
        builder.getWelcomeScreenTextColor(),
        builder.getToastsBackgroundColor(),
        builder.getToastsTextColor()
    )

    @Keep
    class Builder {

        @ColorRes
        private var dialogsHeaderColor: Int = ColorResources.dialogsHeader

        // Initialized from dialogsHeaderColor only once, when the Builder is created, so it copies
        // the default header color and does not follow later calls. After setDialogsHeaderColor(X)
        // alone, the warning header still holds ColorResources.dialogsHeader until
        // setWarningDialogsHeaderColor is called.
        @ColorRes
        private var warningDialogsHeaderColor: Int = dialogsHeaderColor

        @ColorRes
        private var messageTextColor: Int = ColorResources.defaultText

        @ColorRes
        private var dialogAcceptButtonTextColor: Int = ColorResources.dialogButtonText

        @ColorRes
        private var dialogCancelButtonTextColor: Int = ColorResources.dialogButtonText

        @ColorRes
        private var backgroundColor: Int = ColorResources.defaultBackground

        @ColorRes
        private var welcomeScreenBackgroundColor: Int = ColorResources.defaultBackground

        @ColorRes
        private var welcomeScreenTextColor: Int = ColorResources.defaultText

        // The default is -1 rather than a ColorResources value. It is passed unchanged to the
        // theme's toastsBackgroundColor unless setToastsBackgroundColor is called, so readers of
        // the theme see -1 in that case.
        @ColorRes
        private var toastsBackgroundColor: Int = -1

        // Null unless setToastsTextColor is called; the theme field is nullable so it can carry
        // that unset state.
        @ColorRes
        private var toastsTextColor: Int? = null

        fun setDialogsHeaderColor(@ColorRes backgroundColor: Int): Builder {
            this.dialogsHeaderColor = backgroundColor
            return this
        }

        fun setWarningDialogsHeaderColor(@ColorRes backgroundColor: Int): Builder {
            this.warningDialogsHeaderColor = backgroundColor
            return this
        }

        fun setDialogMessageTextColor(@ColorRes colorRes: Int): Builder {
            this.messageTextColor = colorRes
            return this
        }

        fun setDialogAcceptButtonTextColor(@ColorRes colorRes: Int): Builder {
            this.dialogAcceptButtonTextColor = colorRes
            return this
        }

        fun setDialogCancelButtonTextColor(@ColorRes colorRes: Int): Builder {
            this.dialogCancelButtonTextColor = colorRes
            return this
        }

        fun setDialogBackgroundColor(@ColorRes backgroundColorRes: Int): Builder {
            this.backgroundColor = backgroundColorRes
            return this
        }

        // Writes welcomeScreenBackgroundColor despite the welcome message naming;
        // setWelcomeMessageTextColor likewise writes welcomeScreenTextColor.
        fun setWelcomeMessageBackgroundColor(@ColorRes backgroundColorRes: Int): Builder {
            this.welcomeScreenBackgroundColor = backgroundColorRes
            return this
        }

        fun setWelcomeMessageTextColor(@ColorRes colorRes: Int): Builder {
            this.welcomeScreenTextColor = colorRes
            return this
        }

        fun setToastsBackgroundColor(@ColorRes backgroundColorRes: Int): Builder {
            this.toastsBackgroundColor = backgroundColorRes
            return this
        }

        fun setToastsTextColor(@ColorRes colorRes: Int): Builder {
            this.toastsTextColor = colorRes
            return this
        }

        fun build(): HCSystemAlertsTheme {
            return HCSystemAlertsTheme(this)
        }

        fun getDialogsHeaderColor() = dialogsHeaderColor
        fun getWarningDialogsHeaderColor() = warningDialogsHeaderColor
        fun getMessageTextColor() = messageTextColor
        fun getDialogAcceptButtonTextColor() = dialogAcceptButtonTextColor
        fun getDialogCancelButtonTextColor() = dialogCancelButtonTextColor
        fun getBackgroundColor() = backgroundColor
        fun getWelcomeScreenBackgroundColor() = welcomeScreenBackgroundColor
        fun getWelcomeScreenTextColor() = welcomeScreenTextColor
        fun getToastsBackgroundColor() = toastsBackgroundColor
        fun getToastsTextColor() = toastsTextColor
    }
}
