/*
 * A cancellable continuation that keeps saved thread-context state in a ThreadLocal, so the state
 * is per thread. The constructor adds EmptyContext when it is missing and, for a delegate without
 * a CoroutineDispatcher, records the context and its previous value. afterResume restores that
 * record, then resumes the delegate inside the delegate's context and restores it afterwards.
 */
package com.synevik.library

class DispatchedThreadLocalContinuation<T>(
    context: CoroutineContext,
    delegate: Continuation<T>
) : CancellableContinuationImpl<T>(
    if (context[EmptyContext] == null) context + EmptyContext
    else context,
    delegate
) {
    private val threadLocalState = ThreadLocal<Pair2<CoroutineContext, Any?>>()

    init {
        // without a dispatcher the delegate resumes in place, so the context is kept for restoring later
        if (delegate.context[ContinuationInterceptor.Key] !is CoroutineDispatcher) {
            // The value is applied and restored at once; only the returned old value is kept for
            // afterResume.
            val oldValue = updateThreadContext(context, null)
            restoreThreadContext(context, oldValue)
            saveThreadLocalState(context, oldValue)
        }
    }

    override fun afterResume(state: Any?) {
        threadLocalState.get()?.let { (xContext, xOldValue) ->
            restoreThreadContext(xContext, xOldValue)
            threadLocalState.set(null)
        }

        val result = recoverResult(state, delegate)
        val context = delegate.context
        val oldValue = updateThreadContext(context, null)
        val undispatchedCompletion =
            if (oldValue !== UNDISPATCHED_MARKER) delegate.updateUndispatchedCompletion(context, oldValue)
            else null

        try {
            delegate.resumeWith(result)
        } finally {
            // Restores unless a completion from updateUndispatchedCompletion exists with nothing
            // saved; when that completion did have a record, consuming it clears the record.
            if (undispatchedCompletion == null || undispatchedCompletion.consumeThreadLocalState()) {
                restoreThreadContext(context, oldValue)
            }
        }
    }

    /**
     * Returns true, and clears the record, only if one was saved on this thread.
     */
    fun consumeThreadLocalState(): Boolean {
        return threadLocalState.get()?.let {
            threadLocalState.set(null)
            true
        } ?: false
    }

    fun saveThreadLocalState(context: CoroutineContext, oldValue: Any?) {
        threadLocalState.set(Pair2(context, oldValue))
    }
}
