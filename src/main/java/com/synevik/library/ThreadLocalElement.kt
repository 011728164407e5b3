/*
 * Sets a ThreadLocal to a fixed value while a coroutine runs on a thread. updateThreadContext
 * saves the thread's current value and installs this one. restoreThreadContext puts the saved
 * value back when the coroutine suspends or finishes.
 */
package com.synevik.library

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal class ThreadLocalElement<T>(
    private val value: T,
    private val threadLocal: ThreadLocal<T>
) : ThreadContextElement<T> {
    override val key: CoroutineContext.Key<*> = ThreadLocalKey(threadLocal)

    override fun updateThreadContext(context: CoroutineContext): T {
        val oldState = threadLocal.get()
        threadLocal.set(value)
        return oldState
    }

    override fun restoreThreadContext(context: CoroutineContext, oldState: T) {
        threadLocal.set(oldState)
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        super.fold(initial, operation)

    /**
     * Lookup and removal match only this element's own key, so the element acts as a one-entry
     * context.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        if (this.key == key) this as E else null

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (this.key == key) EmptyCoroutineContext else this

    override fun plus(context: CoroutineContext): CoroutineContext = super.plus(context)
    override fun toString(): String {
        return "ThreadLocal(value=$value, threadLocal = $threadLocal)"
    }
}
