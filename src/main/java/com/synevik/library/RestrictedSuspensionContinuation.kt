/*
 * Base continuation for coroutines that may run only in EmptyContext2.EMPTY: construction fails
 * with IllegalArgumentException if a non-null completion has any other context, and context always
 * returns EmptyContext2.EMPTY.
 */
package com.synevik.library

import kotlin.coroutines.jvm.internal.a

internal abstract class RestrictedSuspensionContinuation(completion: Continuation<Any?>?) : a(completion) {
    init {
        require(completion == null || completion.context === EmptyContext2.EMPTY) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
    }

    override val context: CoroutineContext
        get() = EmptyContext2.EMPTY
}
