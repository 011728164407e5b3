/*
 * An item state with no action, whose active flag is fixed at construction and printed as Active
 * or New.
 */
package com.synevik.library

internal class EmptyState(private val active: Boolean) : com.synevik.library.ItemState {
    override val isActive: Boolean
        get() = active
    override val action: com.synevik.library.ItemAction?
        get() = null

    override fun toString(): String {
        return "Empty{${if (isActive) "Active" else "New"}}"
    }
}
