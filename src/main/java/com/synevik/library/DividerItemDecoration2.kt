/*
 * Draws a divider drawable between adjacent children of a RecyclerView laid out by a
 * LinearLayoutManager and reserves room for it. getItemOffsets stores the layout manager's
 * orientation each time it runs for a non-first item, and onDraw uses that stored value to choose
 * a pass. Vertical lists get a line under each child, and horizontal lists get a strip to each
 * child's right. dividerColor tints the drawable, dividerHeight overrides the drawn line height,
 * and skipPredicate filters positions.
 */
package com.synevik.library

import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration2(
    private val divider: Drawable,
    private val insetStart: Int,
    private val insetEnd: Int,
    @ColorInt private val dividerColor: Int?,
    private val dividerHeight: Int?,
    private val skipPredicate: SkipPredicate?
) : RecyclerView.ItemDecoration() {

    /**
     * Starts at 0, which equals LinearLayoutManager.HORIZONTAL, until setOrientation or
     * getItemOffsets sets it.
     */
    private var orientation: Int = 0

    // A divider is drawn unless this returns false for the position
    interface SkipPredicate {
        fun shouldSkip(position: Int): Boolean
    }

    fun setOrientation(orientation: Int) {
        this.orientation = orientation
    }

    private fun drawVertical(
        canvas: Canvas,
        parent: RecyclerView
    ) {
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom
        if (dividerColor != null) {
            // Sets the filter on the drawable itself, so it stays in effect for every later draw
            // of that instance.
            divider.colorFilter = PorterDuffColorFilter(dividerColor, PorterDuff.Mode.SRC_ATOP)
        }
        // The upper bound childCount - 2 means the last attached child gets no divider, and with 0
        // or 1 children the range is empty.
        for (i in 0..parent.childCount - 2) {
            // For a child being removed, getChildAdapterPosition can return
            // RecyclerView.NO_POSITION (-1), and the predicate receives that value as it is.
            if (skipPredicate?.shouldSkip(parent.getChildAdapterPosition(parent.getChildAt(i))) != false) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // Example: child.right 300, rightMargin 4, insetStart 8, intrinsicWidth 2 and
                // insetEnd 8 give left 312 and right 322, so insetEnd widens the strip.
                val left = insetStart + child.right + params.rightMargin
                val right = left + divider.intrinsicWidth + insetEnd
                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        }
    }

    private fun drawHorizontal(
        canvas: Canvas,
        parent: RecyclerView
    ) {
        // The line spans the padded width, narrowed at each end by the insets.
        val left = parent.paddingLeft + insetStart
        val right = parent.width - parent.paddingRight - insetEnd
        if (dividerColor != null) {
            divider.colorFilter = PorterDuffColorFilter(dividerColor, PorterDuff.Mode.SRC_ATOP)
        }
        for (i in 0..parent.childCount - 2) {
            val child = parent.getChildAt(i)
            val adapterPosition = parent.getChildAdapterPosition(child)
            if (skipPredicate?.shouldSkip(adapterPosition) != false) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                val top = child.bottom + params.bottomMargin
                // Example: child.bottom 200 with no margin and intrinsicHeight 3 gives 200 to 203,
                // and dividerHeight 1 gives 200 to 201.
                val bottom = top + (dividerHeight ?: divider.intrinsicHeight)
                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Space is reserved before each item for the divider that follows its predecessor, so the
        // first item gets none, and this path does not refresh orientation.
        if (parent.getChildAdapterPosition(view) == 0) {
            return
        }
        // A layout manager not derived from LinearLayoutManager makes this cast throw.
        orientation = (parent.layoutManager as LinearLayoutManager).orientation

        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Offsets use the intrinsic size and ignore skipPredicate and dividerHeight, so space
            // is reserved even where no divider or a thinner one is drawn.
            outRect.left = divider.intrinsicWidth
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = divider.intrinsicHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A horizontal list needs vertical strips between items, hence drawVertical.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            drawVertical(canvas, parent)
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(canvas, parent)
        }
    }

}
