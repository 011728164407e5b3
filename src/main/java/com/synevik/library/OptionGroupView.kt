/*
 * Shows a list of workflow reply items as tappable option views. They are either stacked
 * right-aligned in a column or placed as up to two equal-width buttons in a row. setOptions throws
 * away the old children and inflates one view per item. Each view takes its background and text
 * colors from the ThemeController last given to applyTheme, and a tap is passed to listener.
 * Colors are read only when views are created, so the theme must be applied before setOptions.
 * Detaching clears the theme, so views built after that get no background and the default main
 * color.
 */
package com.synevik.library

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt

class OptionGroupView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ThemeController.ThemeListener {

    enum class OptionLayout {
        OPTION_SELECTION,
        BOOLEAN
    }

    var listener: OptionListener? = null
    /**
     * Set by applyTheme and cleared in onDetachedFromWindow; null means no theme is applied.
     */
    private var themeController: ThemeController? = null

    interface OptionListener {
        fun onOptionSelected(item: Message.WorkflowReplyItem)
    }

    /**
     * Only stores the controller; views already added keep the colors they were built with.
     */
    override fun applyTheme(themeController: ThemeController) {
        this.themeController = themeController
    }

    /**
     * removeAllViews first so repeated calls replace the options instead of adding to them.
     */
    fun setOptions(data: List<Message.WorkflowReplyItem>, type: OptionLayout) {
        removeAllViews()
        when (type) {
            OptionLayout.OPTION_SELECTION -> layoutAsColumn(data)
            OptionLayout.BOOLEAN -> layoutAsRow(data)
        }
    }

    /**
     * Column mode: every item is shown, each sized to its content, and END gravity pushes the
     * column to the right edge.
     */
    private fun layoutAsColumn(data: List<Message.WorkflowReplyItem>) {
        orientation = VERTICAL
        gravity = Gravity.END

        data.forEach { item ->
            val view = createOptionView(item, false, Gravity.END or Gravity.CENTER_VERTICAL)
            view.apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            }
            addView(view)
        }
        // The transparent divider only adds a 10dp gap between neighbours; SHOW_DIVIDER_MIDDLE
        // leaves no gap before the first or after the last.
        dividerDrawable = createDivider(ChatContextUtils.dpToPx(context, 10))
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    private fun layoutAsRow(data: List<Message.WorkflowReplyItem>) {
        orientation = HORIZONTAL
        gravity = Gravity.START

        // Only the first two items are shown, and any others are dropped. Because both views have
        // weight 1, two items each take half of the width left after the 15dp gap, and a single
        // item fills the whole row.
        data.take(2).forEach { item ->
            val view = createOptionView(item, true, Gravity.CENTER)
            view.apply {
                id = View.generateViewId()
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT,
                    1f
                )
            }
            addView(view)
        }
        dividerDrawable = createDivider(ChatContextUtils.dpToPx(context, 15))
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    private fun createOptionView(
        item: Message.WorkflowReplyItem,
        singleLine: Boolean,
        gravity: Int
    ): View {
        // attachToRoot is false so the caller can set its own layout params before adding the
        // view.
        val view = LayoutInflater.from(context).inflate(R.layout.workflow_option_item, this, false)
        // Null when no theme is applied, which leaves the option without a background.
        view.background = backgroundItem

        // The !! throws if the inflated layout has no workflowOptionValue view. Single-line mode
        // cuts long text with an ellipsis so row buttons keep one height.
        val textView = view.findViewById<TextView>(R.id.workflowOptionValue)!!.apply {
            setTextColor(textColor)
            text = item.value
            this.gravity = gravity
            if (singleLine) {
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
        }
        // listener is read at click time, so it can be set after setOptions; a null listener makes
        // the tap do nothing.
        view.setOnClickListener { listener?.onOptionSelected(item) }
        return view
    }

    /**
     * Builds a new ColorStateList on every access from the current main color.
     */
    private val textColor: ColorStateList
        get() {
            return createTextColorStates(mainColor)
        }

    private val backgroundItem: Drawable?
        get() = themeController?.itemBackground

    /**
     * The first matching row wins, so pressed+enabled must come before plain enabled. A pressed
     * option uses the secondary color derived from the main color, an enabled one uses the main
     * color, and a disabled one uses the main color at half alpha.
     */
    private fun createTextColorStates(@ColorInt color: Int): ColorStateList {
        val colorStates = arrayOf(
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )
        val colors = intArrayOf(
            TextColors.getSecondaryTextColor(color),
            color,
            TextColors.withAlpha(color, 0.5f)
        )
        return ColorStateList(colorStates, colors)
    }

    /**
     * An invisible square spacer. LinearLayout uses its intrinsic height as the gap in a column
     * and its intrinsic width as the gap in a row.
     */
    private fun createDivider(size: Int): Drawable {
        return ShapeDrawable().apply {
            setBounds(0, 0, size, size)
            intrinsicWidth = size
            intrinsicHeight = size
            alpha = 0
        }
    }

    /**
     * After reattaching, applyTheme must run again before setOptions to get theme colors back.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        themeController = null
    }

    /**
     * Falls back to ThemeColors.DEFAULT_MAIN_COLOR while no theme is applied.
     */
    @get:ColorInt
    private val mainColor: Int get() = themeController?.mainColor ?: ThemeColors.DEFAULT_MAIN_COLOR
}
