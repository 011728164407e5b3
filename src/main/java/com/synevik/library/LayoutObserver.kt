/*
 * Observes one view at a time: observe releases any earlier view first, and release removes the
 * listener from the view it was added to.
 */
package com.synevik.library

import android.view.View
import android.view.ViewTreeObserver

/** Reports a view's height each time a layout pass changes it, until released. */
class LayoutObserver {
    private var view: View? = null
    private var listener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun observe(view: View, onHeight: (Int) -> Unit) {
        release()
        // A fresh -1 for each observe call, so the first layout pass always reports, since a
        // height is never negative.
        var last = -1
        val l = ViewTreeObserver.OnGlobalLayoutListener {
            val height = view.height
            if (height != last) {
                last = height
                onHeight(height)
            }
        }
        this.view = view
        listener = l
        view.viewTreeObserver.addOnGlobalLayoutListener(l)
    }

    fun release() {
        // Does nothing when nothing is observed, so calling it twice is harmless.
        listener?.let { view?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        listener = null
        view = null
    }
}
