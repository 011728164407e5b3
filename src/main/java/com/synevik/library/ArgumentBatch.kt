/*
 * Buffers adapter and value pairs in add order; applyTo then writes each value through its
 * adapter, newest pair first.
 */
package com.synevik.library

internal class ArgumentBatch(@JvmField val target: AdapterTarget, size: Int) {
    private val args = arrayOfNulls<Any?>(size)

    @Suppress("UNCHECKED_CAST")
    private val adapters = arrayOfNulls<ValueAdapter<Any?>>(size)
    private var count = 0

    fun add(adapter: ValueAdapter<*>, value: Any?) {
        args[count] = value
        adapters[count] = adapter as ValueAdapter<Any?>
        count++
    }

    fun applyTo(writer: AdapterTarget) {
        // Walks all size slots, not just count, so add must have filled every slot first.
        for (i in adapters.indices.reversed()) {
            adapters[i]!!.write(writer, args[i])
        }
    }
}
