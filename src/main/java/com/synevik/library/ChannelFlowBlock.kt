/*
 * Channel flow whose producer is the suspend block given at construction, run with the collector
 * as its receiver.
 */
package com.synevik.library

import kotlinx.coroutines.channels.BufferOverflow
import kotlin.coroutines.CoroutineContext

internal open class ChannelFlowBlock<T>(
    private val block: suspend MutableTagList<in T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowBase<T>(context, capacity, onBufferOverflow) {

    override fun copyWith(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlowBase<T> =
        throw AbstractMethodError()

    /**
     * Runs the producer block once per collection, and the block emits straight into this
     * collector.
     */
    override suspend fun collectBlock(collector: MutableTagList<in T>) {
        collector.block()
    }

    override fun toString(): String = "block[$block] -> ${super.toString()}"
}
