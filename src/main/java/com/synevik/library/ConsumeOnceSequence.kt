/*
 * Wraps a sequence so that only the first iterator() call, even among racing threads, gets its
 * iterator, because getAndSet clears the reference; later calls throw.
 */
package com.synevik.library

import java.util.concurrent.atomic.AtomicReference

internal class ConsumeOnceSequence<T>(sequence: Sequence<T>) : Sequence<T> {

    private val sequenceRef = AtomicReference<Sequence<T>?>(sequence)

    override fun iterator(): Iterator<T> {
        val sequence = sequenceRef.getAndSet(null)
        return if (sequence != null) sequence.iterator()
        else throw IllegalStateException("This sequence can be consumed only once.")
    }

}
