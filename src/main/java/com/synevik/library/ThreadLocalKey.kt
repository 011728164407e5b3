/*
 * Coroutine context key whose equality follows the wrapped ThreadLocal, because it is a data
 * class.
 */
package com.synevik.library

import kotlin.coroutines.CoroutineContext

internal data class ThreadLocalKey(private val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<ThreadLocalElement<*>>
