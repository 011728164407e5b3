/*
 * Lets the thread that creates this object be interrupted when a job is cancelled, but only until
 * that thread calls await. A single int state, changed by compare-and-set, orders the cancellation
 * handler against await. The state stays INIT until one side wins: it becomes PARKING if await
 * wins, or RUNNING and then CANCELLED if the handler wins. The calls must go in order: construct,
 * register, then await, all on the same thread.
 */
package com.synevik.library

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.DisposableHandle as Disposable
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job as CancellableJob

internal class BlockingJobWaiter(
    private val job: CancellableJob
) : (Throwable?) -> Unit {

    private var handle: Disposable? = null
    /**
     * The interrupt target is fixed at construction, so the thread that creates this object must
     * be the one that later calls await.
     */
    private val thread: Thread = Thread.currentThread()

    @Volatile
    private var _state: Int = STATE_INIT

    fun await() {
        while (true) { // lock-free loop on state
            val state = _state // atomic read
            when (state) {
                // Once this CAS succeeds, any later onCancel sees PARKING and returns without
                // interrupting.
                STATE_INIT -> if (stateUpdater.compareAndSet(this, state, STATE_PARKING)) {
                    handle?.dispose()
                    return
                }
                STATE_RUNNING -> {
                    // spin while onCancel() interrupts the thread
                }
                STATE_CANCELLED -> {
                    // Clears the flag that onCancel set, so the interrupt does not reach the
                    // caller's later blocking calls.
                    Thread.interrupted()
                    return
                }
                else -> failIllegalState(state)
            }
        }
    }

    fun onCancel(e: Throwable?) { // could execute concurrently with await()
        while (true) { // lock-free loop on state
            val state = _state // atomic read
            when (state) {
                // RUNNING makes await spin until interrupt() has been called, so await never
                // clears the flag before it is set.
                STATE_INIT -> if (stateUpdater.compareAndSet(this, state, STATE_RUNNING)) {
                    thread.interrupt()
                    _state = STATE_CANCELLED
                    return
                }
                STATE_PARKING, STATE_RUNNING, STATE_CANCELLED -> return
                else -> failIllegalState(state)
            }
        }
    }

    @OptIn(InternalCoroutinesApi::class)
    fun register() {
        // Because invokeImmediately = true, onCancel runs right here if the job is already
        // cancelling.
        handle = job.invokeOnCompletion(
            onCancelling = true,
            invokeImmediately = true,
            handler = this
        )
        while (true) { // lock-free loop on state
            val state = _state // atomic read
            when (state) {
                STATE_INIT -> if (stateUpdater.compareAndSet(this, state, STATE_INIT))
                    return
                STATE_RUNNING, STATE_CANCELLED -> return
                else -> failIllegalState(state)
            }
        }
    }

    override fun invoke(cause: Throwable?) = onCancel(cause)

    private fun failIllegalState(state: Int): Nothing =
        error("Illegal state $state")

    private companion object {
        private const val STATE_INIT: Int = 0
        private const val STATE_PARKING: Int = 1
        private const val STATE_RUNNING: Int = 2
        private const val STATE_CANCELLED: Int = 3
        private val stateUpdater =
            AtomicIntegerFieldUpdater.newUpdater<BlockingJobWaiter>(BlockingJobWaiter::class.java, "_state")
    }
}
