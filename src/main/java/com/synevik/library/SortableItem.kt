/*
 * Orders items by comparing their sort keys' sequence; isBefore is false when either item lacks a
 * key, so keyless items never count as earlier.
 */
package com.synevik.library

internal abstract class SortableItem {
    abstract fun resolve(value: Any?): Any?

    abstract fun getSortKey(): Operation<*>?

    fun isBefore(other: SortableItem): Boolean {
        val sortKey = getSortKey() ?: return false
        val date = other.getSortKey() ?: return false

        return sortKey.sequence() < date.sequence()
    }

    override fun toString(): String = "${DebugStrings.className(this)}@${DebugStrings.identity(this)}"
}
