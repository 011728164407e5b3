/*
 * Builds and starts coroutines for a CoroutineScopeOwner and switches context inside a suspending
 * call. async and launch both merge the given context into the scope's context, pick a lazy
 * coroutine object when the start mode is lazy and an eager one otherwise, then start it with the
 * block. withContext compares the combined context with the caller's own. An identical context
 * runs the block in place, and the same interceptor runs it undispatched with the thread context
 * swapped. A different interceptor dispatches the block and returns its result or the suspension
 * marker.
 */
package com.synevik.library

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal object CoroutineBuilders {
    /**
     * Creates a coroutine.
     */
    fun <T> async(scope: CoroutineScopeOwner, context: CoroutineContext = EmptyContext2.EMPTY, start: CoroutineStart = CoroutineStart.DEFAULT, block: suspend CoroutineScopeOwner.() -> T): SuspendValueProvider<T> {
        val newContext = scope.newCoroutineContext(context)
        // Only the lazy variant receives the block at construction; the eager one gets it from the
        // start call below.
        val coroutine: DeferredCoroutine<T> = if (start.isLazy) {
            LazyDeferredCoroutine(newContext, block)
        } else {
            DeferredCoroutine(newContext, true)
        }
        coroutine.start(start, coroutine, block)
        return coroutine
    }

    /**
     * Launches a coroutine.
     */
    fun launch(scope: CoroutineScopeOwner, context: CoroutineContext = EmptyContext2.EMPTY, start: CoroutineStart = CoroutineStart.DEFAULT, block: suspend CoroutineScopeOwner.() -> Unit): Job {
        val newContext = scope.newCoroutineContext(context)
        val coroutine: AbstractCoroutine<Unit> = if (start.isLazy) {
            LazyStandaloneCoroutine(newContext, block)
        } else {
            StandaloneCoroutine(newContext, true)
        }
        coroutine.start(start, coroutine, block)
        return coroutine
    }

    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScopeOwner.() -> T): T {
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val oldContext = uCont.context
            val newContext = oldContext.combineContext(context)
            // Fails before any work starts when the combined context is no longer active.
            newContext.ensureActive()
            if (newContext === oldContext) {
                val coroutine = ScopeCoroutine(newContext, uCont)
                coroutine.startUndispatchedOrReturn(coroutine, block)
            } else if (newContext[ContinuationInterceptor] == oldContext[ContinuationInterceptor]) {
                // same dispatcher: run undispatched with the new thread context
                val coroutine = UndispatchedCoroutine(newContext, uCont)
                val oldValue = updateThreadContext(newContext, null)
                try {
                    coroutine.startUndispatchedOrReturn(coroutine, block)
                } finally {
                    // Restored in finally so the caller's thread context comes back even when the
                    // block throws.
                    restoreThreadContext(newContext, oldValue)
                }
            } else {
                val coroutine = DispatchedCoroutine(newContext, uCont)
                block.startCoroutineCancellable(coroutine, coroutine)
                coroutine.getResult()
            }
        }
    }
}
