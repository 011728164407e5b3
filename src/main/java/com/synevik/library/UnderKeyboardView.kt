/*
 * Panel sized like the soft keyboard, shown while the keyboard is open and hidden when it closes,
 * with its height capped at 250 dp. Attaching to a window starts a KeyboardHeightListener on the
 * hierarchy's root view, and detaching stops it. Callers can detach the panel from keyboard events
 * and then show or hide it by hand.
 */
package com.synevik.library

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import java.lang.ref.WeakReference

class UnderKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var keyboardListener: KeyboardHeightListener? = null
    /**
     * When false, keyboard changes are ignored and visibility is left to show and hide.
     */
    private var attachedToKeyboardEvents = true
    /**
     * Height last applied; used when a caller passes zero or less.
     */
    private var lastHeight: Int? = null
    private var chatRootLayout: View? = null

    private val defaultHeight
        get() = ChatContextUtils.dpToPx(context, 250)

    /**
     * Starts hidden at the 250 dp default until the keyboard reports a height.
     */
    init {
        if (layoutParams == null) {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, defaultHeight)
        }

        visibility = View.GONE

        setNewHeight(defaultHeight)
    }

    /**
     * Non-positive heights fall back to the last applied height, then to 250 dp. The result is
     * capped at 250 dp, so a 900 px keyboard at density 3 gives 750 px. An unchanged height skips
     * the layout update.
     */
    private fun setNewHeight(height: Int) {
        var newHeight = height

        if (newHeight <= 0) {
            newHeight = lastHeight ?: ChatContextUtils.dpToPx(context, 250)
        }

        val maxHeight = ChatContextUtils.dpToPx(context, 250)
        newHeight = newHeight.coerceAtMost(maxHeight)

        if (this.height == newHeight) return

        val layoutParams = layoutParams
        layoutParams.height = newHeight

        this.layoutParams = layoutParams

        this.lastHeight = newHeight
    }

    fun release() {
        keyboardListener?.stop()
        keyboardListener = null
        chatRootLayout = null
    }

    fun hide() {
        visibility = GONE
    }

    fun isAttachedToKeyboardEvents() = attachedToKeyboardEvents

    fun isDisplayed() = visibility == VISIBLE

    fun show() {
        visibility = VISIBLE
        // Before the first layout the height is 0, so the last applied height is reused.
        setNewHeight(height)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Listens on the top of this view hierarchy, not on this panel.
        val rootView = rootView
        setRoot(rootView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Stops the listener so it does not keep running after detachment.
        release()
    }

    fun setAttachedToKeyboardEvents(attached: Boolean) {
        attachedToKeyboardEvents = attached
    }

    /**
     * Replaces chatRootLayout and stops a listener that is already running before creating a new
     * one.
     */
    fun setRoot(root: View) {
        keyboardListener?.stop()
        chatRootLayout = root

        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val listener =
            KeyboardHeightListener(
                context,
                windowManager,
                WeakReference(root),
                object : KeyboardHeightListener.Listener {
                    override fun onKeyboardChanged(keyboardHeight: Int, keyboardOpen: Boolean, isLandscape: Boolean) {
                        if (!isAttachedToKeyboardEvents()) {
                            return
                        }

                        Logger3.debug("UnderKeyboardView", "keyboardHeight: $keyboardHeight, keyboardOpen: $keyboardOpen, isLandscape: $isLandscape")

                        // The height is only updated on open, so a closing event keeps the last
                        // size for the next show.
                        visibility = if (keyboardOpen) VISIBLE else GONE

                        if (keyboardOpen) {
                            setNewHeight(keyboardHeight)
                        }
                    }
                })

        // Started on a later frame; the identity check skips a listener that another setRoot
        // replaced, or release cleared, in the meantime.
        post {
            if (keyboardListener === listener) {
                listener.start()
            }
        }

        keyboardListener = listener
    }
}
