package com.synevik.library

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

/**
 * Suspends the current coroutine until this channel is closed, and then invokes the given [block].
 * The [block] is invoked whether the wait ends normally or with an exception.
 * Must be called from the producer's own coroutine.
 */
public suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // Throws IllegalStateException unless the current Job is this producer.
    check(coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        // Runs whether the channel closes or the waiting coroutine is cancelled, so cleanup always
        // happens.
        block()
    }
}

/**
 * Launches a new coroutine that produces values by sending them to a channel
 * and returns that coroutine as a [ReceiveChannel].
 *
 * @param context additional context for the producer coroutine.
 * @param capacity buffer size of the channel.
 * @param onBufferOverflow action on buffer overflow of the channel.
 * @param start coroutine start option.
 * @param onCompletion handler invoked when the producer coroutine completes.
 * @param block the producer coroutine code.
 */
public fun <E> produce(
    factory: CoroutineScopeOwner,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: ((Throwable?) -> Unit)? = null,
    @BuilderInference block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    // The default capacity of 0 makes a rendezvous channel: each send suspends until a receiver
    // takes the value.
    val channel = Channel<E>(capacity, onBufferOverflow)
    val newContext = factory.newCoroutineContext(context)
    val coroutine = ChannelCoroutine<E>(newContext, channel)
    // The handler is registered before start, so a producer that finishes immediately still
    // triggers it.
    onCompletion?.let { coroutine.invokeOnCompletion(it) }
    // The coroutine is both receiver and completion, and it is itself the returned ReceiveChannel.
    coroutine.start(start, coroutine, block)

    return coroutine
}
