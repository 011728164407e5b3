/*
 * Base for event loops bound to the single thread returned by getThread. Delayed tasks go to
 * DefaultExecutor unless a subclass overrides scheduleTask, and unparkIfOffThread wakes the loop
 * thread with LockSupport.unpark only when it is called from a different thread.
 */
package com.synevik.library

import java.util.concurrent.locks.LockSupport

internal abstract class ThreadBoundEventLoop : EventLoopBase() {

    protected abstract fun getThread(): Thread

    protected open fun scheduleTask(delay: Long, task: EventLoopImpl.Task) {
        DefaultExecutor.scheduleTask(delay, task)
    }

    protected fun unparkIfOffThread() {
        val thread = getThread()
        // A call made on the loop thread itself skips both steps, since that thread is running and
        // needs no wake-up.
        if (Thread.currentThread() != thread) {
            // Queried before waking the loop thread
            timeSource()
            LockSupport.unpark(thread)
        }
    }
}
