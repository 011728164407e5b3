package com.synevik.library.utils.views

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.synevik.library.dpToPx

/** A frame whose content is clipped to rounded corners: the chosen corners round, the others square. */
internal class HCRoundCornerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * 12 dp, converted to pixels once from the context the view was built with.
     */
    private var radius = context.dpToPx(12).toFloat()

    fun setRoundCorners(topLeft: Boolean, topRight: Boolean, bottomRight: Boolean, bottomLeft: Boolean) {
        // A pair rounds if either of its corners is asked, since the outline can only round whole
        // edges.
        val all = topLeft && topRight && bottomRight && bottomLeft
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // An outline has one radius: all corners round, or the bottom (or top) pair kept square
                // by extending the shape past the edge.
                val top = if (topLeft || topRight) 0 else -radius.toInt()
                // E.g. with height 100 px, radius 24 px and no bottom corner asked, the shape ends
                // at 124. Its rounding falls below the view, so the bottom corners show square.
                val bottom = if (all || bottomLeft || bottomRight) view.height else view.height + radius.toInt()
                outline.setRoundRect(0, top, view.width, bottom, radius)
            }
        }
        // Makes the new provider take effect at once; getOutline reads the size again when it
        // changes.
        invalidateOutline()
    }
}
