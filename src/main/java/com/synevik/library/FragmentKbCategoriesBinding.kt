/*
 * Holds the views of the fragment_kb_categories layout, each looked up once when the binding is
 * built. KbCategoryDetailsFragment inflates it and reaches the list, search field and placeholder
 * through these fields.
 */
package com.synevik.library

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.synevik.library.utils.views.placeholder.HcPlaceholderView
import com.synevik.library.utils.views.search_view.SearchFieldView

/** Binds fragment_kb_categories: the background, the category/search list, its search field and the placeholder. */
class FragmentKbCategoriesBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    /**
     * Each lookup ends in !!, so a layout without one of these ids throws NullPointerException
     * while the binding is built, not later when the view is used.
     */
    val background: View = rootView.findViewById<View>(R.id.background)!!
    val recyclerView: RecyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)!!
    val searchField: SearchFieldView = rootView.findViewById<SearchFieldView>(R.id.searchField)!!
    val placeholder: HcPlaceholderView = rootView.findViewById<HcPlaceholderView>(R.id.placeholder)!!

    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * Inflates without attaching so that the returned view is the layout's own root and can be
         * cast to FrameLayout, then adds it to parent only when attach is true; with a null parent
         * nothing is added.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentKbCategoriesBinding(inflater.inflate(R.layout.fragment_kb_categories, parent, false) as FrameLayout)
                .also { if (attach) parent?.addView(it.root) }
    }
}
