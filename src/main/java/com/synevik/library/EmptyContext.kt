/*
 * Context element that is its own key, so looking up EmptyContext in a context holding it returns
 * this object.
 */
package com.synevik.library

import kotlin.coroutines.CoroutineContext

internal object EmptyContext : CoroutineContext.Element, CoroutineContext.Key<EmptyContext> {
    override val key: CoroutineContext.Key<*>
        get() = this

}
