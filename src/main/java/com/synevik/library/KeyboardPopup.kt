/*
 * Detects the soft keyboard by showing an invisible, zero-width, full-height popup over a parent
 * view and measuring how far its visible display frame shrinks. Construction registers a
 * global-layout listener on the popup's container, so each layout pass calls
 * checkKeyboardVisibility, which reports height, visibility and orientation to the listener. Call
 * dispose to unregister that listener and drop the container and listener references.
 */
package com.synevik.library

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import java.lang.ref.WeakReference

internal class KeyboardPopup(
    context: Context?,
    private val windowManager: WindowManager,
    parentView: WeakReference<View>,
    private var listener: KeyboardListener?
) : PopupWindow(context) {

    private var containerRef: WeakReference<View>
    private var layoutListener: OnGlobalLayoutListener?

    private val containerView: View?
        get() = containerRef.get()
    /**
     * Largest visible-frame bottom seen so far, taken as the bottom with no keyboard, and it never
     * decreases. Example: a max of 2000 and a current bottom of 1200 give a keyboard height of
     * 800.
     */
    private var maxBottom = 0

    fun interface KeyboardListener {
        fun onKeyboardVisibilityChanged(
            keyboardHeight: Int,
            isKeyboardVisible: Boolean,
            isLandscape: Boolean
        )
    }

    fun checkKeyboardVisibility() {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val rectangle = Rect()
        containerView?.getWindowVisibleDisplayFrame(rectangle)
        val bottom = rectangle.bottom
        if (bottom > maxBottom) {
            maxBottom = bottom
        }
        var keyboardHeight = maxBottom - bottom
        // Small height changes are not counted as a keyboard
        if (keyboardHeight < 100) {
            keyboardHeight = 0
        }
        // Orientation comes from the display metrics, not the frame, so 1080x2340 counts as
        // portrait.
        val isLandscape = metrics.widthPixels > metrics.heightPixels
        // Heights under 100 were zeroed above, so a 60-pixel drop reports the keyboard as hidden.
        val isKeyboardVisible = keyboardHeight > 0
        listener?.onKeyboardVisibilityChanged(keyboardHeight, isKeyboardVisible, isLandscape)
    }

    fun dispose() {
        containerView?.apply {
            // Removes the same listener instance that init added, before the container reference
            // is cleared.
            viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        }
        containerRef.clear()
        layoutListener = null
        listener = null
    }

    init {
        containerRef = WeakReference(LinearLayout(context))
        containerView?.layoutParams = LinearLayout.LayoutParams(-1, -1)
        this.layoutListener = OnGlobalLayoutListener { checkKeyboardVisibility() }
        containerView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener!!)
        // Zero-width, full-height popup whose visible frame follows the keyboard
        contentView = containerView
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
        width = 0
        height = -1
        setBackgroundDrawable(ColorDrawable(0))
        showAtLocation(parentView.get(), 0, 0, 0)
    }
}
