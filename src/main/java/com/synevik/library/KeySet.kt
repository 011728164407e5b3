/*
 * Exposes a BackingMap's keys as a mutable set view. Size, lookups, iteration and removals go
 * straight to the map, so changes on either side show on the other. Adding keys throws
 * UnsupportedOperationException.
 */
package com.synevik.library

internal class KeySet<E>(
    private val backing: BackingMap<E, *>
) : AbstractMutableSet<E>() {

    override val size: Int
        get() = backing.size

    override fun add(element: E): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<E>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        backing.clear()
    }

    override fun contains(element: E): Boolean {
        return backing.containsKey(element)
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun iterator(): MutableIterator<E> {
        return backing.keyIterator()
    }

    override fun remove(element: E): Boolean {
        // removeKeyIndex gives a negative index for an absent key, so this returns false in that
        // case.
        return backing.removeKeyIndex(element) >= 0
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        // The mutability check runs before the bulk removal, so a read-only map fails at once even
        // when no element matches and super would never remove anything.
        backing.ensureMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.ensureMutable()
        return super.retainAll(elements)
    }
}
