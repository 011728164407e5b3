/*
 * Exposes running state and shutdown; listeners get state changes on the main thread.
 */
package com.synevik.library

import androidx.annotation.MainThread

interface ShutdownControl {
    val isRunning: Boolean
    fun shutdown()

    interface Listener {
        @MainThread
        fun onStateChanged(isEnabled: Boolean)
    }
}
