/*
 * RecyclerView pool that can be filled ahead of time. loadItems hands a view-holder factory and a
 * range to a ViewHolderPrefetcher, which returns finished holders through putViewFromCreator. Each
 * holder put into the pool raises its view type's cap to 20. A pool miss is reported to the
 * prefetcher before null is returned. release stops the prefetcher and removes this pool from
 * PoolCreationTimes, while clear empties both the prefetcher and the pool.
 */
package com.synevik.library

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ViewRecyclingPool(
    context: Context,
    coroutineScope: kotlinx.coroutines.CoroutineScope
) : RecyclerView.RecycledViewPool(), PagedItemLoader {

    private companion object {
        private val maxPreloadCount = 20
    }

    private val prefetcher = ViewHolderPrefetcher<RecyclerView.ViewHolder>(
        context,
        coroutineScope,
        ::putViewFromCreator)

    override suspend fun loadItems(
        start: Int,
        count: Int,
        viewHolderFactory: suspend (ViewGroup, Int) -> RecyclerView.ViewHolder
    ) {
        // A zero or negative count throws IllegalArgumentException before any prefetch starts.
        require(count > 0)
        prefetcher.prefetch(viewHolderFactory, start, count)
    }

    fun release() {
        prefetcher.release()
        PoolCreationTimes.remove(this)
    }

    override fun clear() {
        prefetcher.clear()
        super.clear()
    }

    override fun getRecycledView(viewType: Int): RecyclerView.ViewHolder? {
        return super.getRecycledView(viewType) ?: run {
            prefetcher.onPoolMiss(viewType)
            null
        }
    }

    override fun putRecycledView(scrap: RecyclerView.ViewHolder) {
        // The cap must be set before calling super, because the base pool discards scrap once its
        // type's count reaches the cap.
        setMaxRecycledViews(scrap.itemViewType, maxPreloadCount)
        super.putRecycledView(scrap)
    }

    private fun putViewFromCreator(holder: RecyclerView.ViewHolder, limit: Long) {
        // Stores the limit under this pool and the holder's key before the holder joins the pool.
        PoolCreationTimes.record(this@ViewRecyclingPool, PoolCreationTimes.keyOf(holder), limit)
        putRecycledView(holder)
    }
}
