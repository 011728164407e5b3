package com.synevik.library

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

internal class ContinuationWrapper<T>(
    private val delegate: Continuation<T>,override val context: CoroutineContext,
) : Continuation<T> by delegate,  StackFrame {

    /**
     * Returns the wrapped continuation as the caller frame only if it is a StackFrame; otherwise
     * null.
     */
    override fun getCallerFrame(): StackFrame? {
        return delegate as? StackFrame
    }
}
