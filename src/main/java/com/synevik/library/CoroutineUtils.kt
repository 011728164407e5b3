/*
 * Starts or resumes coroutines through their interceptor; if anything is thrown, the given
 * completion continuation is failed and the error is rethrown.
 */
package com.synevik.library

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

internal fun resumeWithUnit(continuation: Continuation<Unit>, core: Continuation<*>) {
    try {
        continuation.intercepted()
            .resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithException(core, e)
    }
}

private fun resumeWithException(
    core: Continuation<*>,
    e: Throwable
) {
    // The error is thrown again after the completion receives it, so the caller still sees the
    // exception.
    core.resumeWith(Result.failure(e))
    throw e
}

internal fun <R, T> startCoroutineCancellable(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((Throwable) -> Unit)? = null
) {
    try {
        // Creating the coroutine unintercepted and then calling intercepted() makes its first step
        // run through the context's interceptor.
        block.createCoroutineUnintercepted(
            receiver,
            completion
        )
            .intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        resumeWithException(
            completion,
            e
        )
    }
}
