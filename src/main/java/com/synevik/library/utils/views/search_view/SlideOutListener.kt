package com.synevik.library.utils.views.search_view

import android.animation.Animator

/**
 * Reports through its callback whether the slide was cancelled: false on normal end, true on
 * cancel.
 */
class SlideOutListener internal constructor(private val callback: ((Boolean) -> Unit)?) : Animator.AnimatorListener {
    private var cancelled = false

    override fun onAnimationEnd(animation: Animator) {
        // Called once at the end; after a cancel Android calls onAnimationEnd too, and that call
        // is skipped here.
        if (!cancelled) callback?.invoke(false)
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
        callback?.invoke(true)
    }

    override fun onAnimationRepeat(animation: Animator) {
        /* no-op*/
    }

    override fun onAnimationStart(animation: Animator) {
        cancelled = false
    }
}
