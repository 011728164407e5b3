/*
 * Builds a transparent frame holding one rounded card, with a title above a row of three
 * icon-and-label options. A touch listener on the row works out which option is under the finger.
 * It lifts that option's icon and highlights its label. On release it reports the option's 1-based
 * number through action. The card and all its views are built once in init, while themeController
 * is still null, so they start with a white background. applyTheme later stores the controller and
 * recolours the card and every text view.
 */
package com.synevik.library

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView

internal class AdditionalMessagesView(context: Context) : FrameLayout(context), ThemeController.ThemeListener {
    /**
     * Receives 1 for the first option, 2 for the second and 3 for the third, and only on the first
     * release over an option.
     */
    var action: ((Int) -> Unit)? = null

    /**
     * Stays null until applyTheme, and while it is null, backgroundColorCard falls back to white.
     */
    private var themeController: ThemeController? = null

    /**
     * These dp sizes are read only while init builds the views, so assigning them afterwards does
     * not change views that already exist.
     */
    @Suppress("MagicNumber")
    @Dimension(unit = Dimension.DP)
    var iconSize: Int = 70

    @Suppress("MagicNumber")
    @Dimension(unit = Dimension.DP)
    var iconContainerSize: Int = 80

    @Suppress("MagicNumber")
    @Dimension(unit = Dimension.DP)
    var titleMarginHorizontal: Int = 30

    @Suppress("MagicNumber")
    @Dimension(unit = Dimension.DP)
    var titleContainerMarginVertical: Int = 10

    @Suppress("MagicNumber")
    @Dimension(unit = Dimension.DP)
    var buttonsContainerPaddingHorizontal: Int = 10

    @Suppress("MagicNumber")
    @Dimension(unit = Dimension.DP)
    var buttonsContainerPaddingVertical: Int = 10

    @Suppress("MagicNumber")
    @Dimension(unit = Dimension.DP)
    var mainContainerPaddingHorizontal: Int = 10

    @Suppress("MagicNumber")
    @Dimension(unit = Dimension.DP)
    var mainContainerPaddingVertical: Int = 10

    @Dimension(unit = Dimension.DP)
    var marginHorizontal: Int = 10

    @Dimension(unit = Dimension.DP)
    var marginVertical: Int = 10

    @Dimension(unit = Dimension.DP)
    var cardRadius: Int = 7

    /**
     * Both colours are read again on each access, so they follow the current card background.
     */
    private val titleColor: Int
        get() = TextColors.getSecondaryTextColor(backgroundColorCard)
    private val defaultTextColor: Int
        get() = TextColors.getSecondaryTextColor(backgroundColorCard)
    /**
     * Indexed by an option's position in the row while it is pressed, so position 0 takes the
     * first entry. getOrNull leaves the label colour unchanged for any other index.
     */
    private val buttonColorResources = arrayOf(
        ThemeColors.COLOR_ED5558,
        ThemeColors.COLOR_EA9C00,
        ThemeColors.COLOR_5AD782
    )

    /**
     * When true, a pressed option gets a solid background colour, which is set back to transparent
     * when the option is released.
     */
    var debug: Boolean = false

    /**
     * Set after the first release over an option. Nothing here clears it, so later releases do not
     * call action again.
     */
    private var actionInvoked: Boolean = false

    init {
        // Keeps the frame itself invisible, so only the card and its margins show.
        setBackgroundColor(Color.TRANSPARENT)
        buildCard()
    }

    private fun createTitle(): AppCompatTextView {
        val horizontalMarginPx = context.dpToPx(titleMarginHorizontal)
        val verticalMarginPx = context.dpToPx(titleContainerMarginVertical)

        return AppCompatTextView(context).apply {
            layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                this.setMargins(
                    horizontalMarginPx,
                    verticalMarginPx,
                    horizontalMarginPx,
                    verticalMarginPx
                )
            }
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            // Sits the title at the bottom of its box, close to the buttons row below it.
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            typeface = ResourcesCompat.getFont(
                context,
                FontIds.highlighted
            )
            setText(StringResources.additionalMessagesTitle)
            setTextColor(titleColor)
        }
    }

    /**
     * A width of 0 with weight 1 splits the row into three equal columns. The same params object
     * is passed to all three buttons. Only the bottom gets vertical padding, because the title's
     * margin already spaces the top.
     */
    private fun createButtonsRow(): View {
        val root = LinearLayout(context).apply {
            layoutParams = LayoutParams(
                MATCH_PARENT, MATCH_PARENT
            )
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
        }
        val defaultRowViewLayoutParams = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            weight = 1f
        }

        val paddingHorizontalPx = root.context.dpToPx(buttonsContainerPaddingHorizontal)
        root.setPadding(
            paddingHorizontalPx,
            0,
            paddingHorizontalPx,
            root.context.dpToPx(buttonsContainerPaddingVertical)
        )

        root.addView(createButton(defaultRowViewLayoutParams, DrawableIds.firstOption, StringResources.firstOption))
        root.addView(createButton(defaultRowViewLayoutParams, DrawableIds.secondOption, StringResources.secondOption))
        root.addView(createButton(defaultRowViewLayoutParams, DrawableIds.thirdOption, StringResources.thirdOption))
        // The listener sits on the row, not on each button, so the pressed option is found from
        // touch coordinates against the row's children.
        root.setOnTouchListener(OptionTouchListener())
        return root
    }

    /**
     * Each option is a column with an icon container followed by a label. updatePressState depends
     * on this layout: it treats any ViewGroup child's first child as the icon, and it recolours
     * TextView children.
     */
    private fun createButton(params: LinearLayout.LayoutParams, @DrawableRes drawableIcon: Int, @StringRes btnText: Int): View {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = params
            gravity = Gravity.CENTER_HORIZONTAL

            val iconSizePx = context.dpToPx(iconSize)
            val iconContainerSizePx = context.dpToPx(iconContainerSize)

            val iconView = AppCompatImageView(context).apply {
                // Bottom-aligning the icon in a larger container leaves empty space above it,
                // which the icon moves into when the press animation lifts it.
                layoutParams = FrameLayout.LayoutParams(iconSizePx, iconSizePx).apply {
                    this.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                }
                setImageResource(drawableIcon)
            }

            val iconContainer = FrameLayout(context).apply {
                layoutParams = FrameLayout.LayoutParams(iconContainerSizePx, iconContainerSizePx)
                addView(iconView)
            }

            val title = AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                this.typeface = ResourcesCompat.getFont(context, FontIds.regular)
                layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                setText(btnText)
                gravity = Gravity.CENTER
                setTextColor(defaultTextColor)
            }

            addView(iconContainer)
            // The label's params must be margin params once addView has run, or the cast fails.
            // The 6 dp top margin separates the label from the icon.
            addView(title)
            (title.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                0,
                context.dpToPx(6),
                0,
                0
            )
        }
    }

    /**
     * Stacks the title above the buttons row, with the main container padding around both.
     */
    private fun createContentLayout(): View {
        val paddingHorizontalPx = context.dpToPx(mainContainerPaddingHorizontal)
        val paddingVerticalPx = context.dpToPx(mainContainerPaddingVertical)

        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)

            setPadding(
                paddingHorizontalPx,
                paddingVerticalPx,
                paddingHorizontalPx,
                paddingVerticalPx
            )
            addView(createTitle())
            addView(createButtonsRow())
        }
    }

    /**
     * Returns white either when no controller has been set or when the controller returns null for
     * this key.
     */
    private val backgroundColorCard: Int
        get() = themeController?.getColor("chatArea.additionalMessagesBackgroundColor") ?: Color.WHITE

    /**
     * The card is the only child added to this frame. applyTheme finds it with getChildAt(0), so
     * adding another child first would stop the recolouring.
     */
    private fun buildCard() {
        val card = HcOptRoundCardView(context).apply {
            layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                val horizontalMarginPx = context.dpToPx(marginHorizontal)
                val verticalMarginPx = context.dpToPx(marginVertical)
                this.setMargins(
                    horizontalMarginPx,
                    verticalMarginPx,
                    horizontalMarginPx,
                    verticalMarginPx
                )
            }
            radius = context.dpToPx(cardRadius).toFloat()
            applyCorners()
            // Applied at build time; applyTheme recolours the card when a theme arrives later.
            setCardBackgroundColor(backgroundColorCard)
            addView(createContentLayout())
        }
        addView(card)
    }

    /**
     * The controller is stored before any colour is read, because backgroundColorCard and
     * defaultTextColor both read it. Every TextView, the title included, gets defaultTextColor,
     * which overrides a pressed label's highlight colour.
     */
    override fun applyTheme(themeController: ThemeController) {
        this.themeController = themeController
        val card = getChildAt(0) as? HcOptRoundCardView ?: return
        card.setCardBackgroundColor(backgroundColorCard)
        recolourTexts(card)
    }

    /**
     * Walks the view tree depth first, colouring TextView leaves and descending into every
     * ViewGroup.
     */
    private fun recolourTexts(view: View) {
        if (view is TextView) view.setTextColor(defaultTextColor)
        else if (view is ViewGroup) view.children.forEach { recolourTexts(it) }
    }

    /**
     * Passing the bare size as the height spec leaves the mode bits at zero, which means
     * UNSPECIFIED. The frame's height therefore follows the card's measured height rather than the
     * parent's limit.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, MeasureSpec.getSize(heightMeasureSpec))
    }

    private inner class OptionTouchListener : View.OnTouchListener {
        /**
         * Holds the option under the finger, or null when the finger is over padding or no touch
         * is in progress.
         */
        private var pressedChild: View? = null
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val parent = v as? ViewGroup ?: return false
            val x = event.x
            val y = event.y
            // Compares the touch point, in row coordinates, against a child's bounds, with all
            // four edges counted as inside.
            fun View.hit(): Boolean =
                x >= left && x <= right && y >= top && y <= bottom

            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    /**
                     * Палец остаётся на уже нажатой кнопке: защита от вызова ненужных updatePressState()
                     */
                    val hit: Boolean = pressedChild?.hit() ?: false
                    // Returning here skips restyling while the finger moves within the option that
                    // is already pressed.
                    if (pressedChild != null && hit)
                        return false

                    // The result is -1 over padding. getChildAt(-1) then gives null, so nothing
                    // stays highlighted.
                    val index = parent.children.indexOfFirst {
                        x >= it.left && x <= it.right && y >= it.top && y <= it.bottom
                    }
                    // The old option is released before the new one is pressed. The index matters
                    // only when pressing, where it picks the label colour.
                    updatePressState(pressedChild, false, index)
                    pressedChild = parent.getChildAt(index)
                    updatePressState(pressedChild, true, index)
                    return true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // The result is -1 when nothing is pressed, so action is skipped. Releasing
                    // over the second option gives index 1, and action receives 2.
                    val index = parent.indexOfChild(pressedChild)
                    if (event.action == MotionEvent.ACTION_UP && index >= 0 && !actionInvoked)
                        // also runs even when action is null, because it is not a safe call, so
                        // actionInvoked is set either way.
                        action?.invoke(index + 1).also {
                            actionInvoked = true
                        }
                    updatePressState(pressedChild, false, -1)
                    pressedChild = null
                    // Inside this inner class, performClick resolves to the outer view, not to the
                    // row.
                    performClick()
                }
                else -> return false
            }
            return false
        }

        private fun updatePressState(v: View?, pressed: Boolean, positionInParent: Int) {
            val parent = v as? ViewGroup ?: return
            if (pressed) {
                if (debug) {
                    parent.setBackgroundColor(Color.parseColor("#fffff000"))
                }
                parent.children.forEach { child ->
                    if (child is TextView) {
                        child.typeface = ResourcesCompat.getFont(parent.context, FontIds.highlighted)
                        // The index picks the pressed label's colour, for example index 2 takes
                        // the third entry.
                        buttonColorResources.getOrNull(positionInParent)?.let {
                            child.setTextColor(it)
                        }
                    }
                    if (child is ViewGroup) {
                        if (child.childCount > 0) {
                            // Raises the icon inside its container by 15 px over 300 ms.
                            child.getChildAt(0).animate().translationY(-15f).setDuration(300).start()
                        }
                    }
                }
            } else {
                if (debug) {
                    parent.setBackgroundColor(Color.TRANSPARENT)
                }
                parent.children.forEach { child ->
                    if (child is TextView) {
                        child.typeface = ResourcesCompat.getFont(parent.context, FontIds.regular)
                        child.setTextColor(defaultTextColor)
                    }
                    if (child is ViewGroup) {
                        if (child.childCount > 0) {
                            child.getChildAt(0).run {
                                // Cancelling first stops a lift that is still running, so the icon
                                // returns from wherever it currently is.
                                this.animate().cancel()
                                this.animate().translationY(0f).setDuration(300).start()
                            }
                        }
                    }
                }
            }
        }
    }
}
