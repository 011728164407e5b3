/*
 * Resumes a dispatched continuation inside its context. It takes the stored state, then picks one
 * outcome: cancellation if the job is no longer active, the stored exception, or the successful
 * value. Subclasses supply the delegate and takeState, and may override how results are extracted
 * and what happens on cancellation. Throwables from the resume step and from taskContext.afterTask
 * are merged and sent to the context's coroutine exception handler.
 */
package com.synevik.library

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal abstract class DispatchedTask<in T>(
    @JvmField public var resumeMode: Int
) : SchedulerTask() {
    internal abstract val delegate: Continuation<T>

    internal abstract fun takeState(): Any?

    internal open fun exceptionalResult(state: Any?): Throwable? = (state as? CompletedExceptionally)?.cause

    @Suppress("UNCHECKED_CAST")
    internal open fun <T> successfulResult(state: Any?): T = state as T

    internal open fun onCancellation(state: Any?, cause: Throwable?) {}

    public final override fun run() {
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            // The delegate must be a DispatchedContinuation. If the cast fails, the catch below
            // records that failure as fatal.
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            withContinuationContext(continuation, delegate.countOrElement) {
                val context = continuation.context
                val state = takeState() // NOTE: Must take state in any case, even if cancelled
                val exception = exceptionalResult(state)
                /*
                 * Check whether continuation was originally resumed with an exception.
                 * If so, it dominates cancellation, otherwise the original exception
                 * will be silently lost.
                 */
                val job = if (exception == null && resumeMode.isCancellableMode) context[Job] else null
                // Cancellation is checked only in a cancellable mode with no stored exception. In
                // that case the state is handed to onCancellation before the continuation is
                // resumed with the job's cancellation exception.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(state, cause)
                    continuation.resumeWithException(cause)
                } else {
                    if (exception != null) {
                        continuation.resumeWithException(exception)
                    } else {
                        continuation.resume(successfulResult(state))
                    }
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // runCatching lets afterTask run after every resume attempt. Its own failure is kept
            // separately and does not replace the resume failure.
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }

    /**
     * The resume failure is the primary cause, and the afterTask failure is attached to it as
     * suppressed. cause cannot be null here, because the early return leaves at least one of the
     * two non-null.
     */
    internal fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception == null && finallyException == null) return
        if (exception != null && finallyException != null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!)
        handleCoroutineException(this.delegate.context, reason)
    }
}
