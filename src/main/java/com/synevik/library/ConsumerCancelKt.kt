/*
 * Cancels a receive channel once its consumer finishes: a null cause cancels it plainly, a
 * CancellationException is passed through unchanged, and any other failure becomes the cause of a
 * new CancellationException.
 */
package com.synevik.library

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel as ChannelConsumer

internal fun ChannelConsumer<*>.cancelConsumer(cause: Throwable?) {
    val exception: CancellationException?
    if (cause != null) {
        exception = (cause as? CancellationException)
            ?: kotlinx.coroutines.CancellationException("Channel was consumed, consumer had failed", cause)
    } else {
        exception = null
    }
    cancel(exception)
}
