/*
 * Extends AbstractChannel with an offer path that retries and a close-time handler for pending
 * nodes. offerInternal loops until the base offer succeeds, the channel reports Closed, or z
 * returns null or a Closed value. M walks the pending nodes, passes buffered sends to the optional
 * undelivered-element handler, resumes all other nodes with the closed token, and then throws any
 * collected exception.
 */
package com.synevik.library

import kotlinx.coroutines.internal.UndeliveredElementException

@Suppress("UNCHECKED_CAST")
internal open class UndeliveredChannel<E> internal constructor(
    onUndeliveredElement: ((E) -> Unit)?
) : AbstractChannel<E>(onUndeliveredElement) {

    final override fun I(): Boolean = true

    final override fun J(): Boolean = true

    final override fun u(): Boolean = false

    final override fun v(): Boolean = false

    override fun offerInternal(element: E): Any? {
        while (true) {
            val result = super.offerInternal(element)
            when {
                result === OFFER_SUCCESS -> return OFFER_SUCCESS
                result === OFFER_FAILED -> {
                    // A null result counts as success; any result that is not Closed loops back to
                    // offer again.
                    val sender = z(element) ?: return OFFER_SUCCESS
                    if (sender is Closed<*>) return sender // channel is closed -> return it as result
                    // otherwise try again
                }
                result is Closed<*> -> return result // channel is closed -> return it as result
                else -> error("Invalid offerInternal result $result")
            }
        }
    }

    override fun M(list: Any?, closed: Closed<*>) {
        var reportedException: UndeliveredElementException? = null
        when {
            list == null -> {}
            // A single pending node is stored directly instead of in a list.
            list !is ArrayList<*> -> {
                val item = list as SegmentNode
                if (item is AbstractSendChannel.SendBuffered<*>) {
                    reportedException = onUndeliveredElement?.let { handler ->
                        handler.callUndeliveredElementCatchingException(item.element as E, null)
                    }
                } else {
                    item.resumeNode(closed)
                }
            }
            else -> {
                val itemsList = list as ArrayList<SegmentNode>
                for (i in itemsList.indices.reversed()) {
                    val item = itemsList[i]
                    when (item) {
                        is AbstractSendChannel.SendBuffered<*> -> {
                            // Each handler call receives the exception collected so far and its
                            // return value is kept, so one exception is thrown at the end for all
                            // failures.
                            reportedException = onUndeliveredElement?.let { handler ->
                                handler.callUndeliveredElementCatchingException(item.element as E, reportedException)
                            }
                        }
                        else -> item.resumeNode(closed)
                    }
                }
            }
        }
        if (reportedException != null) throw reportedException
    }
}
