package com.synevik.library

import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.core.options.theme.HCTheme

/** Shows either the categories or the search results in the knowledge base's one list. */
class ListController(
    private val recyclerView: RecyclerView,
    theme: HCTheme.CardTitleDescriptionTheme,
    private val categoriesAdapter: CategoryAdapter,
    private val searchAdapter: CardListAdapter2,
) {
    /** The list shows something already. */
    fun isReady() = recyclerView.adapter != null

    /** Shows the categories again. */
    fun refresh() = show(categoriesAdapter)

    /** Shows the search results just submitted. */
    fun notifyItemsChanged() = show(searchAdapter)

    private fun show(adapter: RecyclerView.Adapter<*>) {
        // Setting an adapter again makes the list start over; the one already shown is only told
        // its data changed.
        if (recyclerView.adapter === adapter) adapter.notifyDataSetChanged() else recyclerView.adapter = adapter
    }
}
