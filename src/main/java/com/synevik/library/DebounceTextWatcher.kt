/*
 * Restarts one main-thread timer on every text change, so only the last change in a burst leads to
 * onPause.
 */
package com.synevik.library

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

/** Calls [onPause] once typing has paused for [delayMillis] after the last change. */
class DebounceTextWatcher(private val delayMillis: Long, private val onPause: () -> Unit) : TextWatcher {
    private val handler = Handler(Looper.getMainLooper())
    private val call = Runnable { onPause() }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Cancelling first restarts the wait. With a 500 ms delay, edits at 0 and 200 ms give one
        // call at 700 ms.
        handler.removeCallbacks(call)
        handler.postDelayed(call, delayMillis)
    }
}
