/*
 * Holds three view bindings for the knowledge base's card-list rows: a section header, the toggle
 * card of a hidden group, and an article card. Each bind wraps a view that is already inflated and
 * looks up its children at once.
 */
package com.synevik.library

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView

/** Binds hc_item_header: a section's title and description. */
class HeaderItemBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * A missing id throws NullPointerException inside bind, since each field's lookup ends in !!.
     */
    val title: TextView = rootView.findViewById<TextView>(R.id.title)!!
    val desc: TextView = rootView.findViewById<TextView>(R.id.desc)!!

    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = HeaderItemBinding(view)
    }
}

/** Binds hc_item_load_more: the card toggling a hidden group. */
class LoadMoreItemBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * The card is the toggle's clickable surface, and the title is its label.
     */
    val card: HcOptRoundCardView = rootView.findViewById<HcOptRoundCardView>(R.id.card)!!
    val title: TextView = rootView.findViewById<TextView>(R.id.title)!!

    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = LoadMoreItemBinding(view)
    }
}

/** Binds hc_item_article: an article's card with its title and description. */
class ArticleItemBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * The article's card view here is called shadow. It wraps the title and description.
     */
    val shadow: HcOptRoundCardView = rootView.findViewById<HcOptRoundCardView>(R.id.shadow)!!
    val title: TextView = rootView.findViewById<TextView>(R.id.title)!!
    val desc: TextView = rootView.findViewById<TextView>(R.id.desc)!!

    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = ArticleItemBinding(view)
    }
}
