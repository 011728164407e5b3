/*
 * Adapts a suspend lambda into a Flow: each collection runs the block with the collector as
 * receiver, so every collector reruns it from the start. AbstractFlow's collect wraps the
 * collector so that emissions from another coroutine context are rejected.
 */
package com.synevik.library

import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector

private class BlockFlow<T>(private val block: suspend FlowCollector<T>.() -> Unit) : AbstractFlow<T>() {
    override suspend fun collectSafely(collector: FlowCollector<T>) {
        collector.block()
    }
}
