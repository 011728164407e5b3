/*
 * Runs Runnable blocks on a wrapped Executor. When the executor rejects a block, the rejection is
 * reported to the context and the block is dispatched again through be0.b(). Delays are scheduled
 * on the executor when it is a ScheduledExecutorService, and otherwise handed to m90.q. Two
 * instances are equal only when they wrap the same executor object.
 */
package com.synevik.library

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

internal class ExecutorDispatcher(
    val executor: Executor
) : wl0(), nc0 {

    init {
        ny.a(executor)
    }

    /**
     * A rejected block is not dropped: it is reported first and then handed to be0.b().dispatch
     * with the same context.
     */
    override fun dispatch(context: j20, block: Runnable) {
        try {
            z0.a()
            executor.execute(block)
        } catch (e: RejectedExecutionException) {
            z0.a()
            reportRejection(context, e)
            be0.b().dispatch(context, block)
        }
    }

    /**
     * scheduleTask gives null both when the executor cannot schedule and when it rejects the task;
     * either way the same delay goes to m90.q.X.
     */
    override fun X(timeMillis: Long, continuation: gq<in hm3>) {
        val scheduledFuture = (executor as? ScheduledExecutorService)?.scheduleTask(ResumeRunnable(this, continuation), continuation.context, timeMillis)
        if (scheduledFuture != null) {
            continuation.e(scheduledFuture)
        } else {
            m90.q.X(timeMillis, continuation)
        }
    }

    private fun ScheduledExecutorService.scheduleTask(task: Runnable, context: j20, timeMillis: Long): ScheduledFuture<*>? {
        return try {
            schedule(task, timeMillis, TimeUnit.MILLISECONDS)
        } catch (e: RejectedExecutionException) {
            reportRejection(context, e)
            null
        }
    }

    /**
     * Wraps the exception with a fixed message through nl0.a before passing it to the context.
     */
    private fun reportRejection(context: j20, e: RejectedExecutionException) {
        context.c(nl0.a("The task was rejected", e))
    }

    /**
     * Compares executors by identity, and identityHashCode keeps hashCode consistent with that.
     */
    override fun equals(other: Any?): Boolean = other is ExecutorDispatcher && other.executor === executor
    override fun hashCode(): Int = System.identityHashCode(executor)
    override fun toString() = executor.toString()

    /**
     * Only an ExecutorService can be shut down; shutdown stops new tasks but lets queued ones
     * finish.
     */
    override fun close() {
        (executor as? ExecutorService)?.shutdown()
    }
}
