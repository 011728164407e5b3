/*
 * Supplies per-item spacing to a RecyclerView. getItemOffsets asks the SpacingProvider for each
 * enabled side, using the view's adapter position. Sides that are switched off keep whatever value
 * outRect already had.
 */
package com.synevik.library

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ChatItemSpacing(
        private val listener: SpacingProvider,
        private val top: Boolean = true,
        private val bottom: Boolean = true,
        private val left: Boolean = true,
        private val right: Boolean = true
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) for a view that is
        // being removed, and that value reaches the provider unchanged.
        val directPosition: Int = parent.getChildAdapterPosition(view)
        if (top) {
            outRect.top = listener.getTopOffset(directPosition)
        }
        if (bottom) {
            outRect.bottom = listener.getBottomOffset(directPosition)
        }
        if (left) {
            outRect.left = listener.getLeftOffset(directPosition)
        }
        if (right) {
            outRect.right = listener.getRightOffset(directPosition)
        }
    }

    /**
     * The defaults chain, so top and left fall back to getStartOffset and bottom and right fall
     * back to getEndOffset, both 0. Overriding only getStartOffset to return 8 gives 8 on top and
     * left and 0 on the other two sides.
     */
    interface SpacingProvider {

        fun getTopOffset(position: Int): Int = getStartOffset(position)
        fun getLeftOffset(position: Int): Int = getStartOffset(position)
        fun getStartOffset(position: Int): Int = 0
        fun getEndOffset(position: Int): Int = 0
        fun getRightOffset(position: Int): Int = getEndOffset(position)
        fun getBottomOffset(position: Int): Int = getEndOffset(position)
    }

}
