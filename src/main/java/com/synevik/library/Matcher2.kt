/*
 * Declares a predicate over items of type F, plus a per-item builder of Unit continuations.
 */
package com.synevik.library

import kotlin.coroutines.Continuation

internal abstract class Matcher2<F> {
    abstract fun matches(item: F): Boolean

    abstract fun createSubscribers(item: F): Array<Continuation<Unit>>
}
