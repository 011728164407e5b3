/*
 * Resumes a continuation with a result, either dispatching it or running it on the current thread.
 * For a DispatchedContinuation it stores the state and hands off to the dispatcher, or to the
 * unconfined event loop when that loop is active. Otherwise it resumes inline inside the
 * thread-local event loop, respecting a cancelled Job and the delegate's thread-context elements.
 * Any other continuation is resumed directly.
 */
package com.synevik.library

import kotlin.coroutines.Continuation

internal val undefinedMarker = Bracketed("UNDEFINED")

@JvmField
internal val reusableClaimedMarker = Bracketed("REUSABLE_CLAIMED")

internal fun <T> Continuation<T>.dispatchResume(
    result: Result<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    if (this is DispatchedContinuation<T>) {
        val state = result.toState(onCancellation)
        if (dispatcher.isDispatchNeeded(context)) {
            _state = state
            resumeMode = MODE_CANCELLABLE
            dispatcher.dispatch(context, this)
        } else {
            val eventLoop = ThreadLocalEventLoop.eventLoop
            if (eventLoop.isUnconfinedLoopActive) {
                // When unconfined loop is running -> schedule to resume it when it's safe
                _state = state
                resumeMode = MODE_CANCELLABLE
                eventLoop.dispatchUnconfined(this)
            } else {
                // Marks the event loop as in use while this resume runs; the finally block
                // decrements the count whatever happens.
                eventLoop.incrementUseCount(true)
                try {
                    val job = context[Job]
                    // If the Job is no longer active, the continuation fails with the job's
                    // cancellation exception instead of receiving the result.
                    val cancelled = if (job != null && !job.isActive) {
                        val cause = job.getCancellationException()
                        cancelCompletedResult(state, cause)
                        resumeWith(Result.failure(cause))
                        true
                    } else {
                        false
                    }
                    if (!cancelled) {
                        val delegate = continuation
                        val delegateContext = delegate.context
                        val oldValue = updateThreadContext(delegateContext, countOrElement)
                        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                            delegate.updateUndispatchedCompletion(delegateContext, oldValue)
                        } else {
                            null
                        }
                        try {
                            continuation.resumeWith(result)
                        } finally {
                            // The thread context is restored unless an undispatched completion
                            // reports that it will clear the context itself.
                            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                                restoreThreadContext(delegateContext, oldValue)
                            }
                        }
                    }
                    // Drain the tasks queued on the unconfined loop
                    while (eventLoop.processUnconfinedEvent()) {
                    }
                } catch (e: Throwable) {
                    // Exceptions thrown while resuming or draining go to handleFatalException
                    // instead of the caller.
                    handleFatalException(e, null)
                } finally {
                    eventLoop.decrementUseCount(true)
                }
            }
        }
    } else {
        resumeWith(result)
    }
}
