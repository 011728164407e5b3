/*
 * Compares the item count on each scroll event with the count recorded earlier. This tells it when
 * a requested page has arrived and when to ask for the next. The loading flag blocks a new request
 * until the count grows. Only lists with a LinearLayoutManager are handled.
 */
package com.synevik.library

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the list is scrolled near its end: pages count from 0 (the first
 * load), each later page once, until [reset] starts over.
 */
internal abstract class ScrollListenerBase(private val visibleThreshold: Int = 5) : RecyclerView.OnScrollListener() {

    private var currentPage = 0
    private var previousTotalItemCount = 0
    private var loading = true

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        // With any other layout manager the listener does nothing.
        val layoutManager = view.layoutManager as? LinearLayoutManager ?: return
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        // A list that has shrunk, for example after its data was cleared, restarts paging from
        // page 0; at zero items it waits for a first load again.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) loading = true
        }
        // A larger count means the requested page has arrived, which allows the next request.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // With threshold 5 and 20 items, last visible position 15 gives 15 + 5 = 20, not above 20,
        // so nothing happens. At 16 it asks for page 1.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            loading = true
        }
    }

    fun reset() {
        currentPage = 0
        previousTotalItemCount = 0
        loading = true
    }
}
