package com.synevik.library

/**
 * A sequence that returns no values.
 */
internal object EmptySequence : ElementSequence<Nothing>, BoundedSequence<Nothing> {
    override fun iterator(): Iterator<Nothing> = EmptyIterator
    /**
     * Dropping any number of items leaves it empty, so itself is returned.
     */
    override fun drop(n: Int): EmptySequence = this
}
