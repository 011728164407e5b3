package com.synevik.library

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView

/** Binds the category card (layout category): its icon background, title and description. */
class CategoryBinding private constructor(val card: HcOptRoundCardView) : ViewBinding {
    val background: View = card.findViewById<View>(R.id.background)!!
    val title: TextView = card.findViewById<TextView>(R.id.title)!!
    val description: TextView = card.findViewById<TextView>(R.id.description)!!

    override fun getRoot(): HcOptRoundCardView = card

    companion object {
        /**
         * The view must be the HcOptRoundCardView root itself. Any other view throws
         * ClassCastException.
         */
        fun bind(view: View) = CategoryBinding(view as HcOptRoundCardView)
    }
}
