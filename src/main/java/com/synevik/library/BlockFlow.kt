package com.synevik.library

private class BlockFlow<T>(private val block: suspend FlowCollector<T>.() -> Unit) : AbstractFlow<T>() {
    /**
     * The block runs again for every collector, with the collector as its receiver.
     */
    override suspend fun collectSafely(collector: FlowCollector<T>) {
        collector.block()
    }
}
