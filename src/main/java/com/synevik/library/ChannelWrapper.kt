/*
 * Combines a job with a channel: channel calls are delegated, and cancelling the job also cancels
 * the channel with the same cancellation exception.
 */
package com.synevik.library

import java.util.concurrent.CancellationException
import kotlinx.coroutines.JobCancellationException
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.CoroutineContext

internal open class ChannelWrapper<E>(
    context: CoroutineContext,
    protected val channel: Channel<E>,
    setInitialized: Boolean,
    setActive: Boolean
) : AbstractJob<Unit>(
    context = context,
    setInitialized = setInitialized,
    setActive = setActive
),
    Channel<E> by channel {

    override fun cancelInternal(cause: Throwable) {
        val exception = cause.toCancellationException()
        channel.cancel(exception)

        cancelCoroutine(exception)
    }

    /**
     * Repeated cancels are ignored. A null cause is replaced by a JobCancellationException that
     * names this job.
     */
    final override fun cancel(cause: CancellationException?) {
        if (isCancelled) return
        cancelInternal(cause ?: JobCancellationException(cancellationExceptionMessage(), null, this))
    }
}
