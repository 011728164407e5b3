/*
 * Iterates an array front to back, with no removal.
 */
package com.synevik.library

import java.util.NoSuchElementException

internal class ReadOnlyArrayIterator<T>(
    private val items: Array<T>
) : Iterator<T> {
    private var i = 0
    override fun hasNext(): Boolean {
        return i < items.size
    }

    override fun next(): T {
        return try {
            items[i++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so a failed next() leaves the index unchanged.
            i--
            throw NoSuchElementException(e.message)
        }
    }
}
