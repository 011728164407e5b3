/*
 * Ties a child handle to a parent job: when invoked it reports the cancellation to parentJob, and
 * child cancellations are passed on to job.
 */
package com.synevik.library

import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.Job

internal class ChildJobHandle(
    @JvmField val parentJob: ParentJob,
) : ChildHandleNode(), ChildHandle {

    override fun childCancelled(cause: Throwable): Boolean = job.childCancelled(cause)

    override val parent: Job
        get() = job

    override fun invoke(cause: Throwable?) {
        parentJob.parentCancelled(job)
    }
}
