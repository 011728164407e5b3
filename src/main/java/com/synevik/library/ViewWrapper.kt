package com.synevik.library

import android.view.View
import coil.size.ViewSizeResolver as WrappedView

/**
 * Two wrappers are equal only when they hold an equal view and subtract padding alike.
 */
internal class ViewWrapper<T : View>(override val view: T, override val subtractPadding: Boolean) : WrappedView<T> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ViewWrapper<*>) {
            if (view == other.view && subtractPadding == other.subtractPadding) {
                return true
            }
        }
        return false
    }

    /**
     * Uses the same fields as equals, so equal wrappers hash alike.
     */
    override fun hashCode(): Int = view.hashCode() * 31 + subtractPadding.hashCode()
}
