package com.synevik.library

import android.view.View

/**
 * Two wrappers are equal only when they hold an equal view and have the same visibility.
 */
internal class ViewWrapper<out T : View>(override val view: T, override val visible: Boolean) : WrappedView<T> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ViewWrapper<*>) {
            if (view == other.view && visible == other.visible) {
                return true
            }
        }
        return false
    }

    /**
     * Uses the same fields as equals, so equal wrappers hash alike.
     */
    override fun hashCode(): Int = view.hashCode() * 31 + visible.hashCode()
}
