/*
 * Receives an element: tryComplete attempts it and returns a ResumeToken, and complete finishes
 * it.
 */
package com.synevik.library

interface ElementReceiver<E> {

    fun result(): Any

    fun complete(element: E)

    fun tryComplete(element: E, prepareOp: kotlinx.coroutines.internal.b.b_2): ResumeToken
}
