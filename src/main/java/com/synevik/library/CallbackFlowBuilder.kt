/*
 * Builds a channel-backed flow that runs a stored block and then checks that the block left its
 * channel closed for sending. copyWith keeps the same block and only swaps context, capacity and
 * overflow policy, so fused copies keep this check.
 */
package com.synevik.library

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow

private class CallbackFlowBuilder<T>(
    private val block2: ScopedFactory,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -2,
    capacity2: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowBlock<T>(block2, context, capacity, capacity2) {
    override fun copyWith(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> = CallbackFlowBuilder(
        block2 = block2,
        context = context,
        capacity = capacity,
        capacity2 = onBufferOverflow
    )

    /**
     * The check runs after super.collectTo has run the whole block. If the collector is still open
     * for sending, the block returned without closing it, and collection fails with
     * IllegalStateException instead of completing quietly.
     */
    override suspend fun collectTo(collector: MutableTagList<T>) {
        super.collectTo(collector)
        if (!collector.isClosedForSend()) {
            throw IllegalStateException(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                        "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                        "See callbackFlow API documentation for the details."
            )
        }
    }
}
