package com.synevik.library.utils.views.optroundcardview

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/** The SDK's rounded card: a CardView with its corners and a flat, borderless style. */
open class HcOptRoundCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs) {

    /** Rounds every corner by the current radius and clips the content to them (call after setting radius). */
    fun applyCorners() {
        preventCornerOverlap = true
        clipToOutline = true
    }

    /** The card's look: no elevation, corners as set. */
    fun applyStyle() {
        cardElevation = 0f
        applyCorners()
    }

    /** A card standing alone or opening a block: flat, every corner rounded. */
    fun applyDefaultStyle() {
        applyStyle()
        setRoundedCorners(true, true, true, true)
    }

    /** A card inside a block, joined to the one above. */
    fun applyMiddleStyle() {
        applyStyle()
        // With all false, the outline reaches one radius past both top and bottom, so every corner
        // shows square.
        setRoundedCorners(false, false, false, false)
    }

    /** The footer closing a block: only its bottom corners rounded. */
    fun applyFooterStyle() {
        applyStyle()
        // The two bottom corners. The parameter order here (bottomLeft before bottomRight) differs
        // from HCRoundCornerLayout's.
        setRoundedCorners(false, false, true, true)
    }

    /**
     * Rounds only the top and/or bottom corners asked for, by the card's radius: the outline the
     * card is clipped to reaches one radius past an edge whose corners stay square.
     */
    fun setRoundedCorners(topLeft: Boolean, topRight: Boolean, bottomLeft: Boolean, bottomRight: Boolean) {
        outlineProvider = object : android.view.ViewOutlineProvider() {
            override fun getOutline(view: android.view.View, outline: android.graphics.Outline) {
                // The radius is read when the outline is built, so a later radius change shows on
                // the next outline update.
                val r = radius.toInt()
                // E.g. with radius 16, height 100 and the footer style, the outline runs from -16
                // to 100. Its top corners lie above the card, so they show square.
                val top = if (topLeft || topRight) 0 else -r
                val bottom = if (bottomLeft || bottomRight) view.height else view.height + r
                outline.setRoundRect(0, top, view.width, bottom, radius)
            }
        }
        // Without clipping, the content would be drawn past the outline.
        clipToOutline = true
    }
}
