/*
 * A continuation with an empty coroutine context that ignores every result it is resumed with,
 * whether success or failure.
 */
package com.synevik.library

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal object EmptyContinuation : Continuation<Any?> {
    override val context: CoroutineContext = EmptyCoroutineContext
    override fun resumeWith(result: Result<Any?>) {}
}
