/*
 * A live entry-set view of a BackingMap. Reads, removal, iteration and clear go straight to the
 * map, adding entries is refused, and bulk removals first call checkMutable on the map.
 */
package com.synevik.library

internal class MapEntrySetView<K, V>(
    private val backing: BackingMap<K, V>
) : AbstractEntrySet<MutableMap.MutableEntry<K, V>, K, V>() {

    /**
     * Read on each call, so the size follows later changes to the map.
     */
    override val size: Int get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun clear() {
        backing.clear()
    }

    override fun removeEntry(element: Map.Entry<K, V>): Boolean = backing.removeEntry(element)

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean =
        backing.containsAllEntries(elements)

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> = backing.entriesIterator()

    /**
     * Entries come only from the map; a set view cannot add one, so add and addAll throw.
     */
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean =
        throw UnsupportedOperationException()

    override fun containsEntry(element: Map.Entry<K, V>): Boolean = backing.containsEntry(element)

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        // Called before the inherited bulk operation, so the map's check applies before any entry
        // is touched.
        backing.checkMutable()
        return super.retainAll(elements)
    }

    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkMutable()
        return super.removeAll(elements)
    }
}
