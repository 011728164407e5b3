/*
 * Presents a StateFlow together with a Job, delegating the Flow and StateFlow members to the
 * wrapped flow and adding fusion support.
 */
package com.synevik.library

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlin.coroutines.CoroutineContext

private class StateFlowWrapper<T>(
    private val flow: StateFlow<T>,
    private val job: Job
) : Flow<T> by flow,
    StateFlow<T> by flow,
    FusibleFlow<T> {

    override fun fuse(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): Flow<T> = kotlinx.coroutines.flow.b.d(this, context, capacity, onBufferOverflow)

    /**
     * Both delegated interfaces supply collect, so an explicit override has to choose one; this
     * one forwards straight to the wrapped flow.
     */
    override suspend fun collect(
        collector: FlowCollector<T>
    ) = flow.collect(collector)
}
