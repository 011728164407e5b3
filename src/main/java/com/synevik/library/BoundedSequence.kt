/*
 * Extends Sequence with one method that takes a count and returns another Sequence.
 */
package com.synevik.library

interface BoundedSequence<T> : Sequence<T> {
    fun bounded(count: Int): Sequence<T>
}
