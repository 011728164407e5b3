/*
 * Extension helpers for RecyclerView. They remove item animation and report, on each scroll, how
 * much of the end item is visible as a fraction from 0 to 1. They also use that fraction to show a
 * view once it passes 0.95.
 */
package com.synevik.library

import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal fun RecyclerView.disableItemAnimator() {
    itemAnimator = null
}

internal fun RecyclerView.fadeViewOnScroll(view: View?, reverse: Boolean) {
    addProgressListener {
        // Only reverse layouts toggle the view; otherwise the listener is still registered but
        // does nothing.
        if (!reverse) return@addProgressListener
        view?.let { vw ->
            vw.isVisible = it > 0.95f
        }
    }
}

internal fun RecyclerView.addProgressListener(progress: (fraction: Float) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Requires a LinearLayoutManager, since any other manager makes this cast throw on the
            // first scroll.
            val layoutManager = this@addProgressListener.layoutManager as LinearLayoutManager
            val reverseLayout = layoutManager.reverseLayout
            // Reverse layouts track position 0, and normal layouts track the last position. An
            // empty or missing adapter finds no view, so progress reports 0.
            val childView = if (reverseLayout) {
                layoutManager.findViewByPosition(0)
            } else {
                layoutManager.findViewByPosition(this@addProgressListener.adapter?.itemCount?.minus(1) ?: 0)
            }

            if (childView != null) {
                val rect = Rect()
                this@addProgressListener.getHitRect(rect)
                childView.getLocalVisibleRect(rect)
                // Divides the visible bottom edge by the item's height, e.g. a visible bottom of
                // 90 on a 100 px item gives 0.9.
                val fraction = (rect.bottom.toFloat() / childView.height)
                    .coerceIn(0f, 1f)
                progress(fraction)
            } else {
                progress(0f)
            }
        }
    })
}
