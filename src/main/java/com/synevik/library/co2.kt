/*
 * Abstract base over the coroutine-internal b and eo2. Subclasses must implement A.
 */
package com.synevik.library

internal abstract class co2<E : Any> : kotlinx.coroutines.internal.b(), eo2<E> {

    override fun b(): db3 = y.b

    // No handler by default
    open fun z(element: E): ((Throwable) -> Unit)? = null

    abstract fun A(closed: tt<*>)
}
