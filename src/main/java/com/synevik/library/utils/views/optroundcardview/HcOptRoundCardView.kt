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
}
