package com.synevik.library

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import java.lang.ref.WeakReference

/**
 * Watches a root view's visible frame while started and reports the soft keyboard's height: the
 * part of the root the window's visible frame leaves out at the bottom (open when it is over 15 %
 * of the root's height).
 */
class KeyboardHeightListener(
    private val context: Context,
    private val windowManager: WindowManager,
    private val root: WeakReference<View>,
    private val listener: Listener
) : ViewTreeObserver.OnGlobalLayoutListener {

    interface Listener {
        fun onKeyboardChanged(keyboardHeight: Int, keyboardOpen: Boolean, isLandscape: Boolean)
    }

    /**
     * -1 matches no real height, so the first layout always reports.
     */
    private var lastHeight = -1

    fun start() {
        root.get()?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    fun stop() {
        root.get()?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        // The root is held weakly; once it is collected, layouts report nothing.
        val view = root.get() ?: return
        val frame = Rect()
        view.getWindowVisibleDisplayFrame(frame)
        val total = view.rootView.height
        // Example: root 2000 px with the visible frame ending at 1200 gives 800, which is open
        // since 800 > 300. A negative difference counts as 0.
        val height = (total - frame.bottom).coerceAtLeast(0)
        // Only changes are reported; repeated layouts at the same height stay silent.
        if (height == lastHeight) return
        lastHeight = height
        val landscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // A root with height 0 never counts as open.
        listener.onKeyboardChanged(height, total > 0 && height > total * 0.15, landscape)
    }
}
