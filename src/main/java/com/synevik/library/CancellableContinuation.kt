/*
 * Extends Continuation with cancellation and try-style resumption. The tryResume variants return
 * an Any? result, completeResume accepts a non-null token, and the cancellation callbacks receive
 * the cause, which may be null.
 */
package com.synevik.library

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher

public interface CancellableContinuation<in T> : Continuation<T> {
    
    public val isCompleted: Boolean

    /**
     * idempotent defaults to null, so callers may leave it out.
     */
    public fun tryResume(value: T, idempotent: Any? = null): Any?

    public fun resumeOnCancel(value: T, onCompletion: Function1<Throwable?, Unit>)

    public fun tryResumeWithException(exception: Throwable): Any?

    fun cancel(cause: Throwable?): Boolean

    public fun tryResumeWithCancelHandler(value: T, idempotent: Any?, onCancellation: Function1<Throwable?, Unit>): Any?

    public fun invokeOnCancellation(onCancellation: Function1<Throwable?, Unit>)

    public fun resumeUndispatched(dispatcher: CoroutineDispatcher, value: T)

    public fun completeResume(token: Any)

}
