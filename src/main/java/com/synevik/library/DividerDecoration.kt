package com.synevik.library

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a divider after each item of a list (below it, or at its end for a horizontal list), inset
 * from the sides; the listener may leave out the divider of some items.
 */
internal class DividerDecoration(
    private val divider: Drawable,
    private val horizontalInset: Int,
    private val verticalInset: Int,
    private val dividerWidth: Int,
    private val dividerColor: Int?,
    private val listener: Listener?
) : RecyclerView.ItemDecoration() {

    interface Listener {
        /** False leaves out the divider after the item at [position]. */
        fun hasDivider(position: Int): Boolean
    }

    /**
     * Offsets and drawing both read this value, so it must be set before the list lays out.
     */
    @RecyclerView.Orientation
    var orientation: Int = RecyclerView.VERTICAL

    private fun hasDivider(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // An item without an adapter position, such as one being removed, gets no divider. With no
        // listener, every item gets one.
        return position != RecyclerView.NO_POSITION && listener?.hasDivider(position) ?: true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasDivider(parent, view)) return
        // The space reserved equals dividerWidth, and onDraw paints the divider exactly into that
        // gap.
        if (orientation == RecyclerView.VERTICAL) outRect.set(0, 0, 0, dividerWidth) else outRect.set(0, 0, dividerWidth, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, child)) continue
            if (orientation == RecyclerView.VERTICAL) {
                // The insets shorten the divider at both ends. For example, a 1080 px wide list
                // with no padding and an inset of 16 draws it from 16 to 1064.
                divider.setBounds(parent.paddingLeft + horizontalInset, child.bottom,
                    parent.width - parent.paddingRight - horizontalInset, child.bottom + dividerWidth)
            } else {
                divider.setBounds(child.right, parent.paddingTop + verticalInset,
                    child.right + dividerWidth, parent.height - parent.paddingBottom - verticalInset)
            }
            divider.draw(c)
        }
    }
}
