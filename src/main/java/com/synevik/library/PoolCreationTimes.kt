package com.synevik.library

import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap

/** How long creating a holder of each view type took, per view pool (the last time recorded). */
object PoolCreationTimes {
    /**
     * Weak keys: a pool nothing else references drops out with its times, even without remove().
     */
    private val times = WeakHashMap<RecyclerView.RecycledViewPool, HashMap<Int, Long>>()

    fun keyOf(holder: RecyclerView.ViewHolder): Int = holder.itemViewType

    fun record(pool: RecyclerView.RecycledViewPool, key: Int, nanos: Long) {
        // A later recording for the same view type replaces the earlier one.
        times.getOrPut(pool) { HashMap() }[key] = nanos
    }

    fun get(pool: RecyclerView.RecycledViewPool, key: Int): Long? = times[pool]?.get(key)

    fun remove(pool: RecyclerView.RecycledViewPool) {
        times.remove(pool)
    }
}
