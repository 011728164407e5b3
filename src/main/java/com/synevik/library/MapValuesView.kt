/*
 * Presents a MapBuilder's values as a mutable collection. Reads, single removal and clear go to
 * the backing map, and both add methods always throw UnsupportedOperationException.
 */
package com.synevik.library

/** Values view of a [MapBuilder]; adding values is not supported. */
public class MapValuesView<V>(private val backingMap: MapBuilder<*, V>) : BaseMutableCollection<V>() {
    override fun add(element: V): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()

    override fun clear(): Unit = backingMap.clear()

    override fun contains(element: V): Boolean = backingMap.containsValue(element)

    override val size: Int
        get() = backingMap.size

    override fun isEmpty(): Boolean = backingMap.isEmpty()

    override fun iterator(): MutableIterator<V> = backingMap.valuesIterator()

    override fun remove(element: V): Boolean =
            backingMap.removeValue(element)

    /**
     * Both bulk operations first call checkIsMutable on the backing map and then use the inherited
     * implementation from BaseMutableCollection.
     */
    override fun removeAll(elements: Collection<V>): Boolean {
        backingMap.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backingMap.checkIsMutable()
        return super.retainAll(elements)
    }
}
