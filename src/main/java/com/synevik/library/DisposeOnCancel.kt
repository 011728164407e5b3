/*
 * A cancellation callback that disposes the held handle. invoke routes to onCancel, so either
 * entry point ends in one dispose call and ignores the cause.
 */
package com.synevik.library

internal class DisposeOnCancel(private val handle: Disposable): CancelCallback() {
    override fun onCancel(e: Throwable?) {
        handle.dispose()
    }

    override fun invoke(cause: Throwable?) {
        onCancel(cause)
    }

    override fun toString(): String = "DisposeOnCancel[$handle]"
}
