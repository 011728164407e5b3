/*
 * Contract for a write-only channel that can be closed with a cause and observed on close.
 */
package com.synevik.library

interface SendChannel<in E> {
    public fun isClosedForSend(): Boolean
    public fun k(element: E): Any?
    public suspend fun send(element: E)
    public fun close(cause: Throwable? = null): Boolean
    public fun invokeOnClose(handler: (cause: Throwable?) -> Unit)
}
