/*
 * Turns edit events into two listener signals: whether the user is typing and whether the field
 * holds non-blank text. Each edit cancels the queued idle check in onTextChanged, and
 * afterTextChanged queues a new one on the main looper. The typing stop is reported only when no
 * edit arrives for idleDelay. During a long burst, onTyping(true) is re-sent periodically.
 * clearCallbacks drops every queued message on this handler.
 */
package com.synevik.library

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

class DebouncedTextWatcher(
    private val idleDelay: Long = 1000,
    private val burstWindow: Long = 2000,
    private val listener: TypingListener,
) : TextWatcher {
    private var lastChangeTime = 0L
    private var lastEventTime = 0L
    private var typing = false
    private var pending = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs idleDelay after the most recent edit. With the default of 1000 ms, it reports that
     * typing stopped.
     */
    private val idleCheck = Runnable {
        // 500 ms tolerance so a check posted just before the last change still ends typing
        if (System.currentTimeMillis() > lastChangeTime + idleDelay - 500) {
            pending = false
            listener.onTyping(false)
        }
    }

    init {
        // Reports empty text up front so the listener starts from a known state.
        listener.onTextPresence(false)
    }

    override fun afterTextChanged(editable: Editable) {
        if (editable.toString().isNotEmpty() && !pending) {
            listener.onTyping(true)
        }
        // lastEventTime is reset only at the start of a burst, so the check below cannot fire on
        // that first edit.
        if (!pending) {
            lastEventTime = System.currentTimeMillis()
        }

        // Re-sends typing once burstWindow minus 500 ms has passed since the last send. With the
        // defaults, that is every 1500 ms of continuous editing.
        if (System.currentTimeMillis() > lastEventTime + burstWindow - 500) {
            lastEventTime = System.currentTimeMillis()
            listener.onTyping(true)
        }

        pending = true
        lastChangeTime = System.currentTimeMillis()
        handler.postDelayed(idleCheck, idleDelay)

        // The typing field actually tracks text presence. onTextPresence is called only on a
        // blank/non-blank transition, not on every edit.
        if (editable.isBlank() && typing) {
            typing = false
            listener.onTextPresence(false)
        } else if (!editable.isBlank() && !typing) {
            typing = true
            listener.onTextPresence(true)
        }
    }

    fun clearCallbacks() {
        handler.removeCallbacksAndMessages(null)
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        handler.removeCallbacks(idleCheck)
    }

    interface TypingListener {
        fun onTyping(isTyping: Boolean)
        fun onTextPresence(hasText: Boolean)
    }
}
