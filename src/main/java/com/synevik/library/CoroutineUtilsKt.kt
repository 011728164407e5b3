/*
 * Starts or runs a suspending lambda by calling it directly as a function that takes a
 * continuation, then routes the outcome. A COROUTINE_SUSPENDED return means the lambda will resume
 * the continuation later, so nothing is delivered here. Any other value, or a thrown error, is
 * delivered to the continuation right away.
 */
package com.synevik.library

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Runs the block in the current thread under the completion's thread context
// and resumes the completion directly unless the block suspended.
@Suppress("UNCHECKED_CAST")
public fun <R, T> (suspend R.() -> T).startCoroutine(
        receiver: R,
        completion: Continuation<T>
) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWithException(e)
        return
    }
    // On COROUTINE_SUSPENDED the block resumes actualCompletion itself later, so resuming it here
    // as well would resume it twice.
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resume(value as T)
    }
}

@Suppress("UNCHECKED_CAST")
public fun <T, R> CancellableContinuation<T>.runSuspendBlock(
        receiver: R,
        block: suspend (R) -> T
): Any? {
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        // A thrown error is wrapped so that it goes through the same tryResume path as a normal
        // result.
        CompletedExceptionally(e)
    }
    return if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED
    else {
        val tryResume = tryResume(result)
        when {
            // When tryResume returns RESUME_FAILED the caller gets COROUTINE_SUSPENDED instead of
            // a value; an exceptional result is rethrown and any other result is unwrapped to T.
            tryResume === RESUME_FAILED -> COROUTINE_SUSPENDED
            tryResume is CompletedExceptionally -> throw tryResume.cause
            else -> tryResume.unwrap<T>()
        }
    }
}
