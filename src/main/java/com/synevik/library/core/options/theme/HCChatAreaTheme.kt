/*
 * Holds the colors for the chat message area. These cover the backgrounds, the incoming and
 * outgoing bubble, text and link colors, file cards, markdown code, block quotes and the
 * scroll-down button and its badge, plus an optional branding and avatar theme. Instances come
 * only from Builder, because both constructors are private. Builder starts every slot from a
 * ThemeColors default, so any setter left uncalled keeps that default. The color fields are fixed
 * once built. The HcThemeItem vars usesCustomMainColor and customMainColor can change afterwards
 * and decide which color getRoundedBackground hands to the private shape-building helper.
 */
package com.synevik.library.core.options.theme

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import com.synevik.library.ChatContextUtils
import com.synevik.library.ShapeDrawableBuilder
import com.synevik.library.TextColors
import com.synevik.library.ThemeColors

/**
 * Implements HcThemeItem, which is where the two overridden vars below come from; every other
 * property is a val assigned once in the private field-assigning constructor.
 */
class HCChatAreaTheme : HcThemeItem {
    @ColorInt
    val backgroundColor: Int

    @ColorInt
    val additionalMessagesBackgroundColor: Int

    @ColorInt
    val incomingBubbleColor: Int

    @ColorInt
    val outcomingBubbleColor: Int

    @ColorInt
    val incomingBubbleTextColor: Int

    @ColorInt
    val outcomingBubbleTextColor: Int

    @ColorInt
    val incomingBubbleLinkColor: Int

    @ColorInt
    val outcomingBubbleLinkColor: Int

    @ColorInt
    val systemMessageColor: Int

    @ColorInt
    val timeTextColor: Int

    @ColorInt
    val progressViewsColor: Int

    /**
     * The three scroll-down button colors are nullable here, but Builder holds them as non-null
     * Int with defaults, so a theme made by Builder carries a value; callers still need a null
     * check because the type permits null.
     */
    @ColorInt
    val fabDownBackgroundColor: Int?

    @ColorInt
    val fabDownBatchBackgroundColor: Int?

    @ColorInt
    val fabDownBatchTextColor: Int?

    @ColorInt
    val incomingFileTextColor: Int

    @ColorInt
    val outcomingFileTextColor: Int

    @ColorInt
    val incomingFileBackgroundColor: Int

    @ColorInt
    val outcomingFileBackgroundColor: Int

    @ColorInt
    val incomingFileIconColor: Int

    @ColorInt
    val outcomingFileIconColor: Int

    @ColorInt
    val incomingMarkdownCodeBackgroundColor: Int

    @ColorInt
    val outcomingMarkdownCodeBackgroundColor: Int

    @ColorInt
    val incomingMarkdownCodeTextColor: Int

    @ColorInt
    val outcomingMarkdownCodeTextColor: Int

    @ColorInt
    val incomingBlockQuoteColor: Int

    @ColorInt
    val outcomingBlockQuoteColor: Int

    @ColorInt
    val attachmentIconsColor: Int

    @ColorInt
    val authorNameColor: Int

    /**
     * Stays null unless setBrandingType was called on the Builder, since Builder starts this slot
     * at null.
     */
    val branding: Branding?

    override var usesCustomMainColor: Boolean = false

    /**
     * Read only by getRoundedBackground, and only when usesCustomMainColor is true; a null here
     * makes that method fall back to outcomingBubbleColor.
     */
    @ColorInt
    override var customMainColor: Int? = null

    /**
     * Non-null by default because Builder fills it with HCAvatarTheme.build { }; it becomes null
     * only if setAvatarTheme(null) was called.
     */
    val avatarTheme: HCAvatarTheme?

    private constructor(builder: Builder) : this(
        builder.backgroundColor,
        builder.additionalMessagesBackgroundColor,
        builder.incomingBubbleColor,
        builder.outcomingBubbleColor,
        builder.incomingBubbleTextColor,
        builder.outcomingBubbleTextColor,
        builder.incomingBubbleLinkColor,
        builder.outcomingBubbleLinkColor,
        builder.systemMessageColor,
        builder.timeTextColor,
        builder.progressViewsColor,
        builder.fabDownBackgroundColor,
        builder.fabDownBatchBackgroundColor,
        builder.fabDownBatchTextColor,
        builder.incomingFileTextColor,
        builder.outcomingFileTextColor,
        builder.incomingFileBackgroundColor,
        builder.outcomingFileBackgroundColor,
        builder.incomingFileIconColor,
        builder.outcomingFileIconColor,
        builder.incomingMarkdownCodeBackgroundColor,
        builder.outcomingMarkdownCodeBackgroundColor,
        builder.incomingMarkdownCodeTextColor,
        builder.outcomingMarkdownCodeTextColor,
        builder.incomingBlockQuoteColor,
        builder.outcomingBlockQuoteColor,
        builder.attachmentIconsColor,
        builder.authorNameColor,
        builder.branding,
        builder.avatarTheme
    )

    /**
     * Arguments reach this constructor by position from the Builder-taking constructor above, so
     * both lists must stay in the same order; swapping two adjacent Int parameters would still
     * compile and silently mix up colors.
     */
    private constructor(
        @ColorInt backgroundColor: Int,
        @ColorInt additionalMessagesBackgroundColor: Int,
        @ColorInt incomingBubbleColor: Int,
        @ColorInt outcomingBubbleColor: Int,
        @ColorInt incomingBubbleTextColor: Int,
        @ColorInt outcomingBubbleTextColor: Int,
        @ColorInt incomingBubbleLinkColor: Int,
        @ColorInt outcomingBubbleLinkColor: Int,
        @ColorInt systemMessageColor: Int,
        @ColorInt timeTextColor: Int,
        @ColorInt progressViewsColor: Int,
        @ColorInt fabDownBackgroundColor: Int?,
        @ColorInt fabDownBatchBackgroundColor: Int?,
        @ColorInt fabDownBatchTextColor: Int?,
        @ColorInt incomingFileTextColor: Int,
        @ColorInt outcomingFileTextColor: Int,
        @ColorInt incomingFileBackgroundColor: Int,
        @ColorInt outcomingFileBackgroundColor: Int,
        @ColorInt incomingFileIconColor: Int,
        @ColorInt outcomingFileIconColor: Int,
        @ColorInt incomingMarkdownCodeBackgroundColor: Int,
        @ColorInt outcomingMarkdownCodeBackgroundColor: Int,
        @ColorInt incomingMarkdownCodeTextColor: Int,
        @ColorInt outcomingMarkdownCodeTextColor: Int,
        @ColorInt incomingBlockQuoteColor: Int,
        @ColorInt outcomingBlockQuoteColor: Int,
        @ColorInt attachmentIconsColor: Int,
        @ColorInt authorNameColor: Int,
        branding: Branding?,
        theme: HCAvatarTheme?
    ) {
        // Every val without an initializer must be assigned exactly once in this block, so a new
        // color property needs a matching parameter here, an argument in the Builder constructor
        // and a Builder field.
        this.backgroundColor = backgroundColor
        this.additionalMessagesBackgroundColor = additionalMessagesBackgroundColor
        this.incomingBubbleColor = incomingBubbleColor
        this.outcomingBubbleColor = outcomingBubbleColor
        this.incomingBubbleTextColor = incomingBubbleTextColor
        this.outcomingBubbleTextColor = outcomingBubbleTextColor
        this.incomingBubbleLinkColor = incomingBubbleLinkColor
        this.outcomingBubbleLinkColor = outcomingBubbleLinkColor
        this.systemMessageColor = systemMessageColor
        this.timeTextColor = timeTextColor
        this.progressViewsColor = progressViewsColor
        this.fabDownBackgroundColor = fabDownBackgroundColor
        this.fabDownBatchBackgroundColor = fabDownBatchBackgroundColor
        this.fabDownBatchTextColor = fabDownBatchTextColor
        this.incomingFileTextColor = incomingFileTextColor
        this.outcomingFileTextColor = outcomingFileTextColor
        this.incomingFileBackgroundColor = incomingFileBackgroundColor
        this.outcomingFileBackgroundColor = outcomingFileBackgroundColor
        this.incomingFileIconColor = incomingFileIconColor
        this.outcomingFileIconColor = outcomingFileIconColor
        this.incomingMarkdownCodeBackgroundColor = incomingMarkdownCodeBackgroundColor
        this.outcomingMarkdownCodeBackgroundColor = outcomingMarkdownCodeBackgroundColor
        this.incomingMarkdownCodeTextColor = incomingMarkdownCodeTextColor
        this.outcomingMarkdownCodeTextColor = outcomingMarkdownCodeTextColor
        this.incomingBlockQuoteColor = incomingBlockQuoteColor
        this.outcomingBlockQuoteColor = outcomingBlockQuoteColor
        this.attachmentIconsColor = attachmentIconsColor
        this.authorNameColor = authorNameColor
        this.branding = branding
        // The parameter is named theme, but it lands in avatarTheme.
        this.avatarTheme = theme
    }

    @Keep
    enum class Branding {
        LIGHT,
        DARK
    }

    /**
     * Mutable and reusable. Each setter returns the same instance for chaining. Each build()
     * copies the current Int values into a new theme, so later setter calls do not change themes
     * already built, while the HCAvatarTheme reference is shared rather than copied.
     */
    @Keep
    class Builder {
        /**
         * Builder fields are internal, so code outside the module reads and writes them only
         * through the setX and getX methods below.
         */
        @ColorInt
        internal var backgroundColor: Int = ThemeColors.COLOR_FFFFFF_J

        @ColorInt
        internal var additionalMessagesBackgroundColor: Int = ThemeColors.COLOR_FFFFFF_J

        @ColorInt
        internal var incomingBubbleColor: Int = ThemeColors.COLOR_EFEEEF

        @ColorInt
        internal var outcomingBubbleColor: Int = ThemeColors.COLOR_EFEEEF2

        @ColorInt
        internal var incomingBubbleTextColor: Int = ThemeColors.COLOR_FF1D1D26_ALIAS

        @ColorInt
        internal var outcomingBubbleTextColor: Int = ThemeColors.COLOR_FFFFFF_O

        @ColorInt
        internal var incomingBubbleLinkColor: Int = ThemeColors.COLOR_ACCENT

        @ColorInt
        internal var outcomingBubbleLinkColor: Int = ThemeColors.COLOR_FFFFFF_Q

        @ColorInt
        internal var systemMessageColor: Int = ThemeColors.COLOR_CACCCF

        @ColorInt
        internal var timeTextColor: Int = ThemeColors.COLOR_FFFFFF_Q

        @ColorInt
        internal var incomingFileBackgroundColor: Int = ThemeColors.COLOR_FFFFFF_Q

        @ColorInt
        internal var outcomingFileBackgroundColor: Int = ThemeColors.COLOR_FFFFFF_Q

        @ColorInt
        internal var incomingFileIconColor: Int = ThemeColors.COLOR_FFFFFF_Q

        /**
         * Several defaults reuse the same ThemeColors constant, so a fresh Builder gives many
         * slots identical values until they are overridden one by one.
         */
        @ColorInt
        internal var outcomingFileIconColor: Int =  ThemeColors.COLOR_FFFFFF_Q

        @ColorInt
        internal var incomingFileTextColor: Int =  ThemeColors.COLOR_FF1D1D26_ALIAS

        @ColorInt
        internal var attachmentIconsColor: Int =  ThemeColors.COLOR_ACCENT

        @ColorInt
        internal var outcomingFileTextColor: Int =  ThemeColors.COLOR_FF1D1D26_ALIAS

        @ColorInt
        internal var incomingMarkdownCodeBackgroundColor: Int = ThemeColors.COLOR_CACCCF

        @ColorInt
        internal var outcomingMarkdownCodeBackgroundColor: Int = ThemeColors.COLOR_CACCCF

        @ColorInt
        internal var incomingMarkdownCodeTextColor: Int = ThemeColors.COLOR_FF1D1D26_ALIAS

        @ColorInt
        internal var outcomingMarkdownCodeTextColor: Int = ThemeColors.COLOR_FF1D1D26_ALIAS

        @ColorInt
        internal var incomingBlockQuoteColor: Int = ThemeColors.COLOR_FF1D1D26_ALIAS

        @ColorInt
        internal var outcomingBlockQuoteColor: Int = ThemeColors.COLOR_FF1D1D26_ALIAS

        @ColorInt
        internal var progressViewsColor: Int = ThemeColors.COLOR_FFFFFF_Q

        /**
         * Declared non-null here, although the matching theme properties are Int?, so a
         * Builder-made theme always gets a concrete color for these three.
         */
        @ColorInt
        internal var fabDownBackgroundColor: Int = ThemeColors.COLOR_ACCENT

        @ColorInt
        internal var fabDownBatchBackgroundColor: Int = ThemeColors.COLOR_ACCENT

        @ColorInt
        internal var fabDownBatchTextColor: Int = ThemeColors.COLOR_FFFFFF_J

        @ColorInt
        internal var authorNameColor: Int = ThemeColors.COLOR_FF1D1D26_S

        /**
         * Starts as null. setBrandingType only accepts a non-null Branding, so once it has been
         * set it cannot be cleared back to null on the same Builder.
         */
        internal var branding: Branding? = null
        /**
         * Evaluated for each new Builder, so each Builder starts with its own default avatar theme
         * built from an empty block.
         */
        internal var avatarTheme: HCAvatarTheme? =
            HCAvatarTheme.build { }

        fun setBackgroundColor(@ColorInt backgroundColor: Int): Builder {
            this.backgroundColor = backgroundColor
            return this
        }

        fun setAdditionalMessagesBackgroundColor(@ColorInt additionalMessagesBackgroundColor: Int): Builder {
            this.additionalMessagesBackgroundColor = additionalMessagesBackgroundColor
            return this
        }

        fun setIncomingBubbleColor(@ColorInt incomingBubbleColor: Int): Builder {
            this.incomingBubbleColor = incomingBubbleColor
            return this
        }

        fun setOutcomingBubbleColor(@ColorInt outcomingBubbleColor: Int): Builder {
            this.outcomingBubbleColor = outcomingBubbleColor
            return this
        }

        fun setIncomingBubbleTextColor(@ColorInt incomingBubbleTextColor: Int): Builder {
            this.incomingBubbleTextColor = incomingBubbleTextColor
            return this
        }

        fun setOutcomingBubbleTextColor(@ColorInt outcomingBubbleTextColor: Int): Builder {
            this.outcomingBubbleTextColor = outcomingBubbleTextColor
            return this
        }

        fun setIncomingBubbleLinkColor(@ColorInt incomingBubbleLinkColor: Int): Builder {
            this.incomingBubbleLinkColor = incomingBubbleLinkColor
            return this
        }

        fun setOutcomingBubbleLinkColor(@ColorInt outcomingBubbleLinkColor: Int): Builder {
            this.outcomingBubbleLinkColor = outcomingBubbleLinkColor
            return this
        }

        fun setSystemMessageColor(@ColorInt systemMessageColor: Int): Builder {
            this.systemMessageColor = systemMessageColor
            return this
        }

        fun setTimeTextColor(@ColorInt timeTextColor: Int): Builder {
            this.timeTextColor = timeTextColor
            return this
        }

        fun setProgressViewsColor(@ColorInt progressViewsColor: Int): Builder {
            this.progressViewsColor = progressViewsColor
            return this
        }

        /**
         * The setter names for code colors drop the word Markdown, but they write the
         * incomingMarkdown and outcomingMarkdown fields and surface in the theme under those
         * longer names.
         */
        fun setIncomingCodeBackgroundColor(@ColorInt color: Int): Builder {
            this.incomingMarkdownCodeBackgroundColor = color
            return this
        }

        fun setIncomingCodeTextColor(@ColorInt color: Int): Builder {
            this.incomingMarkdownCodeTextColor = color
            return this
        }

        fun setOutcomingCodeBackgroundColor(@ColorInt color: Int): Builder {
            this.outcomingMarkdownCodeBackgroundColor = color
            return this
        }

        fun setOutcomingCodeTextColor(@ColorInt color: Int): Builder {
            this.outcomingMarkdownCodeTextColor = color
            return this
        }

        fun setIncomingBlockQuoteColor(@ColorInt color: Int): Builder {
            this.incomingBlockQuoteColor = color
            return this
        }

        fun setOutcomingBlockQuoteColor(@ColorInt color: Int): Builder {
            this.outcomingBlockQuoteColor = color
            return this
        }

        fun setFabDownBackgroundColor(@ColorInt color: Int): Builder {
            this.fabDownBackgroundColor = color
            return this
        }

        /**
         * Writes fabDownBatchBackgroundColor even though the method name omits Down; the same
         * applies to setFabBatchTextColor below.
         */
        fun setFabBatchBackgroundColor(@ColorInt color: Int): Builder {
            this.fabDownBatchBackgroundColor = color
            return this
        }

        fun setFabBatchTextColor(@ColorInt color: Int): Builder {
            this.fabDownBatchTextColor = color
            return this
        }

        /**
         * Background color for the incoming files
         */
        fun setIncomingFileBackgroundColor(@ColorInt color: Int): Builder {
            this.incomingFileBackgroundColor = color
            return this
        }

        /**
         * Alias for [setIncomingFileBackgroundColor]
         */
        fun setIncomingFileIconBackgroundColor(@ColorInt color: Int): Builder {
            // There is no separate icon-background slot, so this and
            // setIncomingFileBackgroundColor write the same field and the last call wins. For
            // example, calling setIncomingFileBackgroundColor(A) and then this with B leaves B.
            return setIncomingFileBackgroundColor(color)
        }

        fun setIncomingFileTextColor(@ColorInt color: Int): Builder {
            this.incomingFileTextColor = color
            return this
        }

        fun setIncomingFileIconColor(@ColorInt color: Int): Builder {
            this.incomingFileIconColor = color
            return this
        }

        /**
         * Background color for the outgoing files
         */
        fun setOutcomingFileBackgroundColor(@ColorInt color: Int): Builder {
            this.outcomingFileBackgroundColor = color
            return this
        }

        fun setOutcomingFileTextColor(@ColorInt color: Int): Builder {
            this.outcomingFileTextColor = color
            return this
        }

        /**
         * Alias for [setOutcomingFileBackgroundColor]
         */
        fun setOutcomingFileIconBackgroundColor(@ColorInt color: Int): Builder {
            // Same aliasing as the incoming side: this shares outcomingFileBackgroundColor with
            // setOutcomingFileBackgroundColor, so whichever runs last decides the value.
            return setOutcomingFileBackgroundColor(color)
        }

        fun setOutcomingFileIconColor(@ColorInt color: Int): Builder {
            this.outcomingFileIconColor = color
            return this
        }

        fun setAttachmentIconsColor(@ColorInt color: Int): Builder {
            this.attachmentIconsColor = color
            return this
        }

        /**
         * This is the only setter that takes a nullable argument; passing null drops the default
         * avatar theme, and the built theme then exposes avatarTheme as null.
         */
        fun setAvatarTheme(avatarTheme: HCAvatarTheme?): Builder {
            this.avatarTheme = avatarTheme
            return this
        }

        fun setAuthorNameColor(@ColorInt color: Int): Builder {
            this.authorNameColor = color
            return this
        }

        fun setBrandingType(branding: Branding): Builder {
            this.branding = branding
            return this
        }

        /**
         * Passes this Builder to the private constructor, which reads every field at that moment,
         * so the order of setter calls before build() matters only when two setters write the same
         * field.
         */
        fun build(): HCChatAreaTheme = HCChatAreaTheme(this)

        /**
         * The getters return the Builder's current values, which lets a caller read a ThemeColors
         * default before deciding whether to override it.
         */
        fun getBackgroundColor() = backgroundColor

        fun getAdditionalMessagesBackgroundColor() = additionalMessagesBackgroundColor

        fun getIncomingBubbleColor() = incomingBubbleColor

        fun getOutcomingBubbleColor() = outcomingBubbleColor

        fun getIncomingBubbleTextColor() = incomingBubbleTextColor

        fun getOutcomingBubbleTextColor() = outcomingBubbleTextColor

        fun getIncomingBubbleLinkColor() = incomingBubbleLinkColor

        fun getOutcomingBubbleLinkColor() = outcomingBubbleLinkColor

        fun getSystemMessageColor() = systemMessageColor

        fun getTimeTextColor() = timeTextColor

        fun getProgressViewsColor() = progressViewsColor

        /**
         * Returns a non-null Int, unlike the theme's fabDownBackgroundColor, because it reads the
         * Builder's non-null field.
         */
        fun getFabDownBackgroundColor() = fabDownBackgroundColor

        fun getFabDownBatchBackgroundColor() = fabDownBatchBackgroundColor

        fun getFabDownBatchTextColor() = fabDownBatchTextColor

        fun getIncomingFileTextColor() = incomingFileTextColor

        fun getOutcomingFileTextColor() = outcomingFileTextColor

        fun getIncomingFileBackgroundColor() = incomingFileBackgroundColor

        fun getOutcomingFileBackgroundColor() = outcomingFileBackgroundColor

        fun getIncomingFileIconColor() = incomingFileIconColor

        fun getOutcomingFileIconColor() = outcomingFileIconColor

        fun getIncomingMarkdownCodeBackgroundColor() = incomingMarkdownCodeBackgroundColor

        fun getOutcomingMarkdownCodeBackgroundColor() = outcomingMarkdownCodeBackgroundColor

        fun getIncomingMarkdownCodeTextColor() = incomingMarkdownCodeTextColor

        fun getOutcomingMarkdownCodeTextColor() = outcomingMarkdownCodeTextColor

        fun getIncomingBlockQuoteColor() = incomingBlockQuoteColor

        fun getOutcomingBlockQuoteColor() = outcomingBlockQuoteColor

        fun getAttachmentIconsColor() = attachmentIconsColor

        fun getAuthorNameColor() = authorNameColor

        fun getBranding() = branding

        fun getAvatarTheme() = avatarTheme
    }

    companion object {
        /**
         * The block runs with a fresh Builder as its receiver, so setters can be called
         * unqualified inside it. The Builder is not returned, so the resulting theme cannot be
         * changed through it afterwards, apart from the two HcThemeItem vars.
         */
        fun build(block: Builder.() -> Unit): HCChatAreaTheme {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    /**
     * The default radius is evaluated at call time with the passed context, so it is 5 dp
     * converted for that context's display. The only caller here passes just context and color,
     * leaving borderColor null, hasBorder false and the 5 dp radius.
     */
    private fun createBubbleDrawable(
        context: Context,
        color: Int,
        borderColor: Int? = null,
        hasBorder: Boolean = false,
        radius: Int = ChatContextUtils.dpToPx(context, 5)
    ): Drawable {
        // Fill and stroke both start as color, so the 1.5 dp stroke blends into the fill unless a
        // separate borderColor is supplied below.
        val builder = ShapeDrawableBuilder()
            .rectangle()
            .strokeWidth(ChatContextUtils.dpToPixels(context, 1.5f))
            .cornerRadius(radius)
            .solidColor(color)
            .strokeColor(color)
        // A non-null borderColor turns on withStroke and calls strokeColor again with borderColor,
        // after the earlier strokeColor(color) call in the chain.
        if (borderColor != null) {
            builder
                .withStroke(true)
                .strokeColor(borderColor)
        }
        if (hasBorder) {
            // Dash width and gap both use this one 2 dp value, so dashes and gaps have equal
            // length.
            val borderPadding = ChatContextUtils.dpToPx(context, 2)
            builder
                .dashWidth(borderPadding)
                .dashGap(borderPadding)
        }
        return builder.build()
    }

    /**
     * Picks a color in three cases. Custom main color on and outgoing: customMainColor, or
     * outcomingBubbleColor when that is null, passed through TextColors.getSecondaryTextColor.
     * Custom on and incoming: incomingBubbleTextColor as is. Custom off: outcomingBubbleTextColor
     * or incomingBubbleTextColor, depending on outcoming.
     */
    fun getRoundedBackground(context: Context, outcoming: Boolean): Drawable {
        val color = if (this.usesCustomMainColor) {
            if (outcoming) {
                // This inner color shadows the outer val being assigned. If usesCustomMainColor is
                // true but customMainColor was never set, the outgoing side derives its color from
                // outcomingBubbleColor instead.
                val color = this.customMainColor ?: this.outcomingBubbleColor
                TextColors.getSecondaryTextColor(color)
            } else {
                // The incoming side ignores customMainColor entirely, so toggling the custom main
                // color changes only outgoing backgrounds.
                this.incomingBubbleTextColor
            }
        } else {
            if (outcoming) this.outcomingBubbleTextColor else this.incomingBubbleTextColor
        }

        // Uses the helper's defaults, so the result is a rectangle with 5 dp corners and a 1.5 dp
        // stroke in the same color as its fill, with no dashes.
        return createBubbleDrawable(context, color)
    }
}
