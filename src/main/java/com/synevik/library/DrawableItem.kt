/*
 * Holds a drawable, a badge flag and a coil DataSource imported as Badge, with value equality over
 * all three.
 */
package com.synevik.library

import android.graphics.drawable.Drawable
import coil.decode.DataSource as Badge

internal class DrawableItem(
    val drawable: Drawable,
    val hasBadge: Boolean,
    val badge: Badge
) : SealedBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means only another DrawableItem can be equal.
        if (javaClass != other?.javaClass) return false

        other as DrawableItem

        if (drawable != other.drawable) return false
        if (hasBadge != other.hasBadge) return false
        if (badge != other.badge) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields as equals with multiplier 31, so equal items hash
        // equally.
        var result = drawable.hashCode()
        result = 31 * result + hasBadge.hashCode()
        result = 31 * result + badge.hashCode()
        return result
    }
}
