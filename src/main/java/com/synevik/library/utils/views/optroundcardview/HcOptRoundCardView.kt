package com.synevik.library.utils.views.optroundcardview

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/** A card whose rounded corners also clip its content. */
open class HcOptRoundCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CardView(context, attrs) {

    /** Applies the card's corner radius to its content as well (call after setting radius). */
    fun applyCorners() {
        clipToOutline = true
        invalidateOutline()
    }
}
