/*
 * A SupervisorJobBase that answers each child cancellation by returning false.
 */
package com.synevik.library

internal class SupervisorJobImpl(parent: Job?) : SupervisorJobBase(parent) {
    override fun onChildCancelled(cause: Throwable): Boolean = false
}
