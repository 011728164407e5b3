package com.synevik.library.utils.views.additional_chat_container

import android.content.Context
import android.util.AttributeSet
import android.widget.DatePicker
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.synevik.library.KeyboardView
import com.synevik.library.Message

/**
 * The panel in place of the soft keyboard when a bot asks for a number (a keypad) or a date (a date
 * picker). Detached from keyboard events it stays open while the soft keyboard comes and goes.
 */
internal class UnderKeyboardAdditionalChatContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface Listener {
        fun onInput(text: String)
        fun onDelete()
        fun onDateSelected(year: Int, month: Int, day: Int)
    }

    private var listener: Listener? = null
    private var attachedToKeyboardEvents = true

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setAttachedToKeyboardEvents(attached: Boolean) {
        attachedToKeyboardEvents = attached
    }

    fun isAttachedToKeyboardEvents() = attachedToKeyboardEvents

    fun openKeyboard(type: Message.WorkflowReplyData.PlaceholderType) {
        // Any previous keypad or picker is dropped, so each call shows a fresh one.
        removeAllViews()
        if (type == Message.WorkflowReplyData.PlaceholderType.DATE) {
            addView(DatePicker(context).apply {
                // DatePicker months run 0..11, and the listener gets 1..12. It fires only on a
                // change, not for the date first shown.
                setOnDateChangedListener { _, year, month, day -> listener?.onDateSelected(year, month + 1, day) }
            })
        } else {
            addView(KeyboardView(context).apply {
                setDotVisible(type == Message.WorkflowReplyData.PlaceholderType.FLOAT)
                setListener(object : KeyboardView.KeyListener {
                    override fun onTextClick(text: String) {
                        // The listener is read on each key, so one set after opening is still
                        // used.
                        listener?.onInput(text)
                    }

                    override fun onImageClick() {
                        listener?.onDelete()
                    }
                })
            })
        }
        isVisible = true
    }

    fun closeKeyboard() {
        removeAllViews()
        isVisible = false
    }

    /**
     * Keeps the keypad or picker in place, unlike closeKeyboard, which removes it.
     */
    fun hide() {
        isVisible = false
    }
}
