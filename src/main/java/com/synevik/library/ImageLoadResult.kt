package com.synevik.library

import android.graphics.drawable.Drawable

/**
 * Load state that carries a drawable, a data source and an error, with equality by value over all
 * three.
 */
internal class ImageLoadResult(
    override val drawable: Drawable?,
    override val source: DataSource,
    val error: Throwable
) : ImageLoadState() {
    override fun equals(other: Any?): Boolean {
        return this === other
                || (other is ImageLoadResult
                && drawable == other.drawable
                && source == other.source
                && error == other.error)
    }

    override fun hashCode(): Int {
        // A null drawable counts as 0, which matches equals, where two null drawables are treated
        // as equal.
        var result = drawable?.hashCode() ?: 0
        result = 31 * result + source.hashCode()
        result = 31 * result + error.hashCode()
        return result
    }

}
