/*
 * Holds the colours for dialogs, the welcome screen and toasts as an immutable, serializable value
 * that can only be created through its nested Builder. Callers either chain the Builder's setters
 * and call build(), or pass a lambda to the companion build, which runs it on a fresh Builder. The
 * private constructor then copies each Builder value into the theme, so later changes to that
 * Builder do not reach a theme already built. Only the two HcThemeItem properties stay mutable
 * after construction.
 */
package com.synevik.library.core.options.theme

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import com.synevik.library.ThemeColors
import java.io.Serializable

class HCSystemAlertsTheme private constructor(
    @ColorInt
    val headerColor: Int,
    @ColorInt
    val warningDialogsHeaderColor: Int,
    @ColorInt
    val messageTextColor: Int,
    @ColorInt
    val acceptButtonTextColor: Int,
    @ColorInt
    val cancelButtonTextColor: Int,
    @ColorInt
    val backgroundColor: Int,
    @ColorInt
    val welcomeScreenBackgroundColor: Int,
    @ColorInt
    val welcomeScreenTextColor: Int,
    @ColorInt
    val toastsBackgroundColor: Int,
    @ColorInt
    val toastsTextColor: Int?
) : Serializable, HcThemeItem {

    /**
     * Neither the constructor nor the Builder sets these two properties, so every instance starts
     * with false and null and changes only by assigning the properties after build.
     */
    override var usesCustomMainColor: Boolean = false
    override var customMainColor: Int? = null

    /**
     * Renames Builder fields onto theme fields: dialogsHeaderColor becomes headerColor, and the
     * accept and cancel button colours lose their dialog prefix. Each value is copied at the
     * moment build() runs.
     */
    private constructor(builder: Builder) : this(
        headerColor = builder.dialogsHeaderColor,
        warningDialogsHeaderColor = builder.warningDialogsHeaderColor,
        messageTextColor = builder.messageTextColor,
        acceptButtonTextColor = builder.dialogAcceptButtonTextColor,
        cancelButtonTextColor = builder.dialogCancelButtonTextColor,
        backgroundColor = builder.backgroundColor,
        welcomeScreenBackgroundColor = builder.welcomeScreenBackgroundColor,
        welcomeScreenTextColor = builder.welcomeScreenTextColor,
        toastsBackgroundColor = builder.toastsBackgroundColor,
        toastsTextColor = builder.toastsTextColor
    )

    @Keep
    class Builder {
        // Each field has a public getter and a private setter. Code outside the Builder, including
        // a lambda passed to the companion build, must change it through the matching set method,
        // which returns this for chaining.
        @ColorInt
        var dialogsHeaderColor = ThemeColors.COLOR_FFFFFF_HEADER
            private set

        @ColorInt
        var warningDialogsHeaderColor = ThemeColors.COLOR_FFFFFF_HEADER
            private set

        @ColorInt
        var messageTextColor = ThemeColors.COLOR_FF1D1D26
            private set

        @ColorInt
        var dialogAcceptButtonTextColor: Int = ThemeColors.DEFAULT_COLOR
            private set

        @ColorInt
        var dialogCancelButtonTextColor: Int = ThemeColors.DEFAULT_COLOR
            private set

        @ColorInt
        var backgroundColor = ThemeColors.COLOR_FFFFFF
            private set

        @ColorInt
        var welcomeScreenBackgroundColor = ThemeColors.COLOR_FFFFFF
            private set

        @ColorInt
        var welcomeScreenTextColor = ThemeColors.COLOR_FF1D1D26
            private set

        @ColorInt
        var toastsBackgroundColor: Int = Color.WHITE
            private set

        // This field stays null unless setToastsTextColor is called. That setter takes a non-null
        // Int, so once it is set, the Builder cannot return it to null.
        @ColorInt
        var toastsTextColor: Int? = null
            private set

        fun setDialogsHeaderColor(@ColorInt dialogsHeaderColor: Int): Builder {
            this.dialogsHeaderColor = dialogsHeaderColor
            return this
        }

        fun setWarningDialogsHeaderColor(@ColorInt warningDialogsHeaderColor: Int): Builder {
            this.warningDialogsHeaderColor = warningDialogsHeaderColor
            return this
        }

        fun setDialogMessageTextColor(@ColorInt messageTextColor: Int): Builder {
            this.messageTextColor = messageTextColor
            return this
        }

        fun setDialogAcceptButtonTextColor(@ColorInt dialogAcceptButtonTextColor: Int): Builder {
            this.dialogAcceptButtonTextColor = dialogAcceptButtonTextColor
            return this
        }

        fun setDialogCancelButtonTextColor(@ColorInt dialogCancelButtonTextColor: Int): Builder {
            this.dialogCancelButtonTextColor = dialogCancelButtonTextColor
            return this
        }

        fun setDialogBackgroundColor(@ColorInt backgroundColor: Int): Builder {
            this.backgroundColor = backgroundColor
            return this
        }

        // The two welcome-message setters write the welcomeScreen fields, which the theme exposes
        // under those same welcomeScreen names.
        fun setWelcomeMessageBackgroundColor(@ColorInt welcomeScreenBackgroundColor: Int): Builder {
            this.welcomeScreenBackgroundColor = welcomeScreenBackgroundColor
            return this
        }

        fun setWelcomeMessageTextColor(@ColorInt welcomeScreenTextColor: Int): Builder {
            this.welcomeScreenTextColor = welcomeScreenTextColor
            return this
        }

        fun setToastsBackgroundColor(@ColorInt toastsBackgroundColor: Int): Builder {
            this.toastsBackgroundColor = toastsBackgroundColor
            return this
        }

        fun setToastsTextColor(@ColorInt toastsTextColor: Int): Builder {
            this.toastsTextColor = toastsTextColor
            return this
        }

        fun build(): HCSystemAlertsTheme {
            return HCSystemAlertsTheme(this)
        }
    }

    companion object {
        /**
         * Each call creates a new Builder, applies block to it and builds. For example, build {
         * setToastsTextColor(Color.BLACK) } yields toastsTextColor BLACK with every other colour
         * at its Builder default.
         */
        fun build(block: Builder.() -> Unit): HCSystemAlertsTheme {
            return Builder().apply(block).build()
        }
    }
}
