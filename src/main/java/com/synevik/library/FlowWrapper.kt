/*
 * Wraps a flow so collection goes straight to the source, while fusing with a new context,
 * capacity or overflow policy is sent to fuseFlow with this wrapper as the source.
 */
package com.synevik.library

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class FlowWrapper<T>(
    private val source: Flow<T>,
    private val context: Job
) : Flow<T> by source, FusableFlow<T>, ContextFlow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(collector)
    }

    override fun fuse(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ContextFlow<T> = fuseFlow(
        source = this,
        context = context,
        capacity = capacity,
        onBufferOverflow = onBufferOverflow
    )
}
