package com.synevik.library

import java.util.concurrent.Future

/**
 * Cancels the wrapped future when invoked with a non-null cause.
 */
internal class CancelFutureOnCancel(private val future: Future<*>) : dq() {
    override fun invoke(cause: Throwable?) {
        // A null cause leaves the future alone. false does not interrupt a task already running.
        if (cause != null) {
            future.cancel(false)
        }
    }

    override fun toString(): String = "CancelFutureOnCancel[$future]"
}
