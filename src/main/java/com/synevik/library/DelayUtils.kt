/*
 * Suspends a coroutine for a given time through the DelayDispatcher found in its context, or
 * through defaultDelay when the interceptor is not one.
 */
package com.synevik.library

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Zero or negative values return without suspending; cancellation resumes the caller with
 * CancellationException.
 */
suspend fun delay(timeMillis: Long) {
    if (timeMillis <= 0) return // don't delay
    return suspendCancellableCoroutine { cont ->
        // Long.MAX_VALUE waits until cancelled, so nothing is scheduled
        if (timeMillis < Long.MAX_VALUE) {
            cont.context.delay.scheduleResumeAfterDelay(timeMillis, cont)
        }
    }
}

internal val CoroutineContext.delay: DelayDispatcher
    get() {
        val interceptor = get(ContinuationInterceptor)
        return interceptor as? DelayDispatcher ?: defaultDelay
    }
