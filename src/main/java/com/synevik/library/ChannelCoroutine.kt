/*
 * Ties a coroutine's lifetime to a channel: normal completion closes the channel, and failure
 * closes it with the cause.
 */
package com.synevik.library

import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.CoroutineContext

private class ChannelCoroutine<E>(
    parentContext: CoroutineContext,
    channel: Channel<E>
) : ChannelWrapper<E>(
    context = parentContext,
    channel = channel,
    setInitialized = true,
    setActive = true
), MutableTagList<E> {
    override val isActive: Boolean
        get() = super.isActive

    /**
     * The error is reported through handleCoroutineException only when the channel was already
     * closed, so close returned false, and no one else handled the cause.
     */
    override fun onCancelledWithError(cause: Throwable, handled: Boolean) {
        if (!channel.close(cause) && !handled)
            handleCoroutineException(context, cause)
    }

    override fun onCompletedValue(value: Unit) {
        channel.close()
    }
}
