/*
 * A scoped coroutine that hands its final state back to the wrapped delegate continuation.
 */
package com.synevik.library

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted

open class CancellableContinuationImpl<in T>(
    context: CoroutineContext,
    @JvmField val delegate: Continuation<T>
) : AbstractCoroutine<T>(context, true, true), CoroutineStackFrame {

    val parentJob: Job? get() = parentHandle?.parent

    final override val callerFrame: CoroutineStackFrame? get() = delegate as? CoroutineStackFrame

    final override fun isScopedCoroutine(): Boolean = true

    override fun afterCompletion(state: Any?) {
        // On completion, resumes the delegate through its interceptor using the cancellable resume
        // path.
        delegate.intercepted().resumeCancellableWith(recoverResult(state, delegate))
    }

    override fun afterResume(state: Any?) {
        // Unlike afterCompletion, this resumes the delegate directly, without interception.
        delegate.resumeWith(recoverResult(state, delegate))
    }
}
