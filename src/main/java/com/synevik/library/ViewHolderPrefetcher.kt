package com.synevik.library

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Creates view holders ahead of need, on the main thread between frames: [prefetch] makes [count]
 * holders of one view type and hands each to [onCreated] with the nanoseconds its creation took.
 */
class ViewHolderPrefetcher<VH : RecyclerView.ViewHolder>(
    context: Context,
    private val scope: CoroutineScope,
    private val onCreated: (VH, Long) -> Unit
) {
    /**
     * A detached parent gives inflation its layout params without adding the holders to any shown
     * view.
     */
    private val parent = FrameLayout(context)
    private val jobs = ArrayList<Job>()
    private val misses = HashMap<Int, Int>()

    fun prefetch(factory: suspend (android.view.ViewGroup, Int) -> VH, viewType: Int, count: Int) {
        // Each batch is one job on the main thread. It is kept so clear() can cancel batches still
        // running.
        jobs += scope.launch(Dispatchers.Main) {
            repeat(count) {
                val start = System.nanoTime()
                val holder = factory(parent, viewType)
                // The time covers the whole factory call, including any time it spends suspended.
                onCreated(holder, System.nanoTime() - start)
            }
        }
    }

    /** Counts a view type the pool had no holder for. */
    fun onPoolMiss(viewType: Int) {
        misses[viewType] = (misses[viewType] ?: 0) + 1
    }

    fun clear() {
        jobs.forEach { it.cancel() }
        // Only the jobs are dropped; the miss counts are cleared by release().
        jobs.clear()
    }

    fun release() {
        clear()
        misses.clear()
    }
}
