/*
 * Runs a dispatcher on the thread given at construction, returning it from getThread.
 */
package com.synevik.library

internal class ThreadDispatcher(private val thread: Thread) : ThreadDispatcherBase() {
    override fun getThread(): Thread {
        return thread
    }
}
