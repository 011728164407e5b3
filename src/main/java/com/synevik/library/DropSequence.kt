/*
 * Lazily skips the first count elements of another sequence. Elements are discarded only on the
 * first hasNext or next call, so a source shorter than count simply yields nothing. Chained drops
 * merge into one wrapper by adding their counts.
 */
package com.synevik.library

internal class DropSequence<T>(
        private val sequence: ElementSequence<T>,
        private val count: Int
) : ElementSequence<T>, BoundedSequence<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun iterator(): Iterator<T> = DropIterator()

    override fun drop(n: Int): ElementSequence<T> {
        // Example: drop(3) followed by drop(2) gives one DropSequence over the source with count
        // 5.
        val total = count + n
        // on overflow the drops are nested instead of summed
        return if (total < 0) DropSequence(this, n) else DropSequence(sequence, total)
    }

    private inner class DropIterator : Iterator<T> {

        private val iterator = sequence.iterator()
        private var remaining = count

        override fun hasNext(): Boolean {
            drop()
            return iterator.hasNext()
        }

        override fun next(): T {
            drop()
            return iterator.next()
        }

        private fun drop() {
            while (remaining > 0 && iterator.hasNext()) {
                iterator.next()
                remaining--
            }
        }
    }
}
