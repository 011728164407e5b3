/*
 * Wraps a continuation so it runs under a given coroutine context while resumes go to the
 * delegate.
 */
package com.synevik.library

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame as StackFrame

internal class ContinuationWrapper<T>(
    private val delegate: Continuation<T>,override val context: CoroutineContext,
) : Continuation<T> by delegate,  StackFrame {

    /**
     * Reports the delegate as the caller frame; the wrapper itself has no trace element.
     */
    override val callerFrame: StackFrame? get() {
        return delegate as? StackFrame
    }

    override fun getStackTraceElement(): StackTraceElement? = null
}
