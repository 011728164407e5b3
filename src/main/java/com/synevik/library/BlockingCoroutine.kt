/*
 * Blocks the calling thread until a coroutine finishes. joinBlocking parks in a loop and runs
 * queued work from an optional event loop between parks. C unparks the blocked thread when it is
 * called from another thread.
 */
package com.synevik.library

import java.util.concurrent.locks.LockSupport

@Suppress("UNCHECKED_CAST")
internal class BlockingCoroutine<T>(
    parentContext: j20,
    private val blockedThread: Thread,
    private val eventLoop: EventLoop?
) : a0<T>(parentContext, true, true) {

    override fun i0(): Boolean = true

    /**
     * When the blocked thread passes the state itself, it is running, not parked, so no unpark is
     * needed.
     */
    override fun C(state: Any?) {
        // wake up blocked thread
        if (Thread.currentThread() != blockedThread) {
            val thread = blockedThread
            z0.a()
            LockSupport.unpark(thread)
        }
    }

    fun joinBlocking(): T {
        z0.a()
        try {
            eventLoop?.incrementUseCount()
            try {
                while (true) {
                    // An interrupt is passed to H and then thrown, which ends the wait.
                    if (Thread.interrupted()) {
                        val e = InterruptedException()
                        H(e)
                        throw e
                    }

                    // Without an event loop, the park lasts Long.MAX_VALUE nanoseconds, so in
                    // practice it lasts until the thread is unparked.
                    val parkNanos = eventLoop?.processNextEvent() ?: Long.MAX_VALUE
                    if (h0()) {
                        break
                    }

                    z0.a()
                    LockSupport.parkNanos(this, parkNanos)
                }
            } finally {
                // This runs even when the interrupt is thrown, so the use count stays balanced.
                eventLoop?.decrementUseCount()
            }
        } finally {
            z0.a()
        }

        val state = nc1.h(d0())
        (state as? lx)?.let { throw it.a }
        return state as T
    }
}
