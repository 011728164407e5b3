/*
 * Emitted values go straight to the delegate. onSubscription runs the action on an object built
 * from the delegate and the coroutine context.
 */
package com.synevik.library

import kotlin.coroutines.coroutineContext

class SubscribedFlowCollector<T>(
    private val delegate: tr0<T>,
    private val action: suspend tr0<T>.() -> Unit
) : tr0<T> {

    suspend fun onSubscription() {
        val ctxCollector = ru2(delegate, coroutineContext)
        try {
            ctxCollector.action()
        } finally {
            // This runs even when the action throws, and the exception then skips the nested call
            // below.
            ctxCollector.releaseIntercepted()
        }
        // A nested subscribed collector runs its own subscription action as well.
        (delegate as? SubscribedFlowCollector<*>)?.onSubscription()
    }

    override suspend fun emit(value: T) {
        delegate.emit(value)
    }
}
