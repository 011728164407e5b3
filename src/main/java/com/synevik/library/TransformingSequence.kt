package com.synevik.library

/**
 * Maps a sequence lazily. The transformer runs once per next call, and each iterator call starts a
 * fresh pass over the source.
 */
internal class TransformingSequence<T, R>(private val sequence: Sequence<T>, private val transformer: (T) -> R) : Sequence<R> {
    override fun iterator(): Iterator<R> = TransformingIterator()
    private inner class TransformingIterator : Iterator<R> {
        private val source = sequence.iterator()
        override fun hasNext(): Boolean = source.hasNext()
        override fun next(): R = transformer(source.next())
    }
}
