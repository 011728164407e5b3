/*
 * Builds a vertical panel with an all-caps title above a row of three icon buttons, and turns
 * touches on that row into one 1-based choice. The inner TouchHandler is attached to the row.
 * Pressing or dragging enlarges the icon under the finger. Releasing over a button stores
 * selectedIndex, calls onSelected, keeps that icon enlarged and fades the others. setCheckedId
 * applies a choice from outside without calling onSelected, and rebuilds the panel when given
 * null. After a detach, setCheckedId only updates selectedIndex until the view is attached again.
 */
package com.synevik.library

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.synevik.library.core.options.theme.HCChatAreaTheme

class ButtonsView(
    context: Context,
    theme: HCChatAreaTheme,
    private val onSelected: (selectedIndex: Int) -> Unit
) : LinearLayout(context) {
    companion object {
        /**
         * Chosen or pressed icons grow to 115% and the other buttons drop to half opacity; each
         * animation takes 220 ms.
         */
        private const val ENLARGED_VIEW_SCALE = 1.15f
        private const val FADE_OUT_ALPHA = 0.5f
        private const val ANIMATION_DURATION_MILLIS: Long = 220
    }

    private val backgroundColor: Int = theme.additionalMessagesBackgroundColor
    private val textColor: Int = backgroundColor.contentColor
    
    /**
     * Every size below is in dp and is read only when buildViews runs, at construction and on
     * reset. Values assigned later appear only after setCheckedId(null).
     */
    @Dimension(unit = Dimension.DP)
    var marginHorizontal = 18

    @Dimension(unit = Dimension.DP)
    var marginVertical = 0

    @Dimension(unit = Dimension.DP)
    var buttonsContainerPaddingHorizontal = 0

    @Dimension(unit = Dimension.DP)
    var buttonsContainerPaddingVertical = 10

    @Dimension(unit = Dimension.DP)
    var iconContainerSize = 90

    @Dimension(unit = Dimension.DP)
    var iconSize = 48

    @Dimension(unit = Dimension.DP)
    var titleMarginHorizontal = 8

    @Dimension(unit = Dimension.DP)
    var titleContainerMarginVertical = 10

    @Dimension(unit = Dimension.DP)
    var mainContainerPaddingVertical = 10

    @Dimension(unit = Dimension.DP)
    var cardRadius = 4

    private var buttonsContainer: View? = null
    private var touchHandler: TouchHandler? = null
    private var suppressed: Boolean = false

    // 1-based index of the chosen button, -1 when nothing is chosen
    var selectedIndex = -1
        private set

    init {
        setBackgroundColor(android.graphics.Color.TRANSPARENT)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        gravity = Gravity.CENTER
        minimumHeight = context.dpToPx(56)
        setup()
    }

    private fun setup() {
        buildViews()
    }

    /**
     * Clears the choice and rebuilds the title and row from scratch, which discards all scale and
     * alpha state and installs a fresh TouchHandler; onSelected is not called.
     */
    private fun reset() {
        selectedIndex = -1
        removeAllViews()
        buildViews()
    }

    private fun createButtonsContainer(): View {
        return LinearLayout(context).apply {
            val margins = context.dpToPx(marginVertical)
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, margins, 0, margins)
            }

            gravity = Gravity.CENTER
            orientation = HORIZONTAL

            val paddings = context.dpToPx(buttonsContainerPaddingHorizontal)
            setPadding(paddings, 0, paddings, 0)

            // The order of these calls fixes the mapping: child 0 is reported as selectedIndex 1
            // and child 2 as 3.
            addView(createIconButton(DrawableIds.firstButtonIcon))
            addView(createIconButton(DrawableIds.secondButtonIcon))
            addView(createIconButton(DrawableIds.thirdButtonIcon))

            // This listener covers the time before attachment; onAttachedToWindow replaces it with
            // another instance.
            touchHandler = TouchHandler()
            setOnTouchListener(touchHandler)
        }
    }

    /**
     * Wraps a centered iconSize image in a square iconContainerSize frame with
     * titleMarginHorizontal on each side. The defaults give a 48 dp icon in a 90 dp frame, with 16
     * dp between neighbouring frames.
     */
    private fun createIconButton(@DrawableRes iconId: Int): View {
        val icon = context.dpToPx(iconSize)
        val iconContainer = context.dpToPx(iconContainerSize)
        val marginHorizontal = context.dpToPx(titleMarginHorizontal)
        return AppCompatImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(icon, icon).apply {
                gravity = Gravity.CENTER
            }
            setImageResource(iconId)
        }.let { child ->
            FrameLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(iconContainer, iconContainer).apply {
                    setMargins(marginHorizontal, 0, marginHorizontal, 0)
                }
                addView(child)
                // Marks the frame as a selectable button; selectChildAt ignores children without
                // this tag.
                tag = "child_tag"
            }
        }
    }

    private fun buildViews() {
        buttonsContainer = createButtonsContainer()
        addView(createTitleView())
        addView(buttonsContainer)
    }

    private fun createTitleView(): TextView {
        val marginTop = context.dpToPx(titleContainerMarginVertical)
        return AppCompatTextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1f
                setMargins(0, marginTop, 0, marginTop)
            }

            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            gravity = Gravity.CENTER

            typeface = ResourcesCompat.getFont(context, FontIds.titleFont)
            isAllCaps = true

            setText(Constants.buttonsTitle)
            setTextColor(textColor)
        }
    }

    /**
     * A new handler is needed on every attach because detach drops the old one, so any
     * half-finished press is forgotten.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        touchHandler = TouchHandler()
        buttonsContainer?.setOnTouchListener(touchHandler)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        buttonsContainer?.setOnTouchListener(null)
        touchHandler?.clearPressed()
        touchHandler = null
    }

    /**
     * checkedId is 1-based: for example, 2 picks child index 1, the second icon.
     */
    fun setCheckedId(checkedId: Int?) {
        if (checkedId == null) {
            reset()
            return
        }
        // Stored before the lookups, so an index with no child, or a missing handler, still
        // changes selectedIndex but animates nothing.
        selectedIndex = checkedId

        val container = buttonsContainer as? ViewGroup ?: return
        val child = container.getChildOrNull(selectedIndex - 1) ?: return
        touchHandler?.select(container, child)
    }

    /**
     * Translates touches on the row into the outer selectedIndex. pressedView is the frame
     * currently held under the finger. Child indices are 0-based, while selectedIndex is 1-based.
     */
    private inner class TouchHandler : OnTouchListener {
        private var pressedView: View? = null
        /**
         * Converts the stored choice to a child index: selectedIndex 3 gives 2, and -1 (none)
         * gives -2, which matches no child.
         */
        private fun previousIndex(): Int = selectedIndex - 1

        private fun updateSelectedIndex(value: Int) {
            selectedIndex = value + 1
        }

        /**
         * Scales only the ImageView children of a button frame; a null view or one that is not a
         * ViewGroup is ignored.
         */
        private fun scaleChildren(view: View?, enlarge: Boolean) {
            val parent = (view as? ViewGroup) ?: return
            if (enlarge) {
                parent.children.forEach { child ->
                    if (child is ImageView) {
                        enlarge(child)
                    }
                }
            } else {
                parent.children.forEach { child ->
                    if (child is ImageView) {
                        resetScale(child)
                    }
                }
            }
        }

        fun clearPressed() {
            pressedView = null
        }

        /**
         * Event coordinates and child bounds are both relative to the row, so the first child
         * whose edges contain the point is the one hit.
         */
        private fun selectChildAt(parent: ViewGroup, x: Float, y: Float) {
            val matchingIndex = parent.children.indexOfFirst { view ->
                x in view.left.toFloat()..view.right.toFloat() && y in view.top.toFloat()..view.bottom.toFloat()
            }
            // Shrinks the previously held frame unless it is the chosen one. indexOfChild returns
            // -1 for null, and scaling null does nothing.
            if (parent.indexOfChild(pressedView) != previousIndex()) {
                scaleChildren(pressedView, false)
            }

            // getChildAt yields null for index -1, so a touch in a gap between frames leaves
            // pressedView unchanged.
            val view = parent.getChildAt(matchingIndex)

            if (view?.tag == "child_tag") {
                pressedView = view
                scaleChildren(view, true)
            }

        }

        /**
         * Shows the chosen frame at full opacity at once and fades every other child to half; a
         * null child fades them all.
         */
        private fun highlightChild(parent: ViewGroup, child: View?) {
            child?.alpha = 1f
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val view = parent.getChildAt(i)
                if (view != child) {
                    fadeOut(view)
                }
            }
        }

        fun select(parent: ViewGroup, child: View?) {
            scaleChildren(child, true)
            highlightChild(parent, child)
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val parent = (v as? ViewGroup) ?: return false
            val x = event.x
            val y = event.y

            when (event.action) {
                // Starts a fresh gesture; returning true here makes the row keep receiving the
                // move and up events.
                MotionEvent.ACTION_DOWN -> {
                    pressedView = null
                    selectChildAt(parent, x, y)
                    return true
                }

                MotionEvent.ACTION_MOVE -> {
                    // Re-runs the hit test only when no frame is held or the finger has left the
                    // held frame; otherwise control falls through to return false.
                    val isOutOfBounds = pressedView?.isTouchInside(x, y) != true
                    val hasPressedView = pressedView == null

                    if (hasPressedView || isOutOfBounds) {
                        selectChildAt(parent, x, y)
                        return true
                    }
                }

                MotionEvent.ACTION_CANCEL -> {
                    // This local index shadows the property and is 0-based; a held frame that is
                    // not the chosen one shrinks back.
                    val selectedIndex = parent.indexOfChild(pressedView)
                    if (selectedIndex >= 0) {
                        if (previousIndex() != selectedIndex)
                            scaleChildren(parent.getChildOrNull(selectedIndex), false)
                    }
                    // With no committed choice, the held frame is forgotten; with one, pressedView
                    // stays set.
                    if (previousIndex() < 0) pressedView = null
                }

                MotionEvent.ACTION_UP -> {
                    // Worked case: releasing frame 1 while selectedIndex is 3 sets selectedIndex
                    // to 2 and reports 2. It then enlarges frame 1, shrinks frame 2 and fades
                    // frames 0 and 2.
                    val previousIndex = previousIndex()
                    val selectedIndex = parent.indexOfChild(pressedView)
                    // A release with no held frame changes nothing; releasing on the already
                    // chosen frame reports it again.
                    if (selectedIndex >= 0) {
                        updateSelectedIndex(selectedIndex)
                        onSelected(this@ButtonsView.selectedIndex)
                        scaleChildren(pressedView, true)
                        if (previousIndex != selectedIndex) scaleChildren(parent.getChildOrNull(previousIndex), false)
                        suppressed = true
                        highlightChild(parent, pressedView)
                        pressedView?.performClick()
                    }
                }
            }
            return false
        }

        /**
         * Each animation helper cancels the running animation first, so rapid touches do not leave
         * competing scale or alpha animations.
         */
        private fun enlarge(view: View) {
            view.animate().cancel()
            view.animate().scaleX(ENLARGED_VIEW_SCALE).scaleY(ENLARGED_VIEW_SCALE)
                .setDuration(ANIMATION_DURATION_MILLIS).start()
        }

        private fun resetScale(view: View) {
            view.animate().cancel()
            view.animate().scaleX(1.0f).scaleY(1.0f)
                .setDuration(ANIMATION_DURATION_MILLIS).start()
        }

        private fun fadeOut(view: View) {
            view.animate().cancel()
            view.animate().alpha(FADE_OUT_ALPHA)
                .setDuration(ANIMATION_DURATION_MILLIS).start()
        }

        /**
         * A null receiver gives false, and points on the edges count as inside.
         */
        private fun View?.isTouchInside(x: Float, y: Float): Boolean {
            return this?.let {
                return x in this.left.toFloat()..this.right.toFloat() && y in this.top.toFloat()..this.bottom.toFloat()
            } ?: false
        }
    }
}
