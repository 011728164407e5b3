/*
 * Resolves image sizes for Coil as a square whose sides equal the screen's longer side. A 1080 by
 * 2400 display gives 2400 by 2400.
 */
package com.synevik.library

import android.content.Context
import kotlin.math.max
import coil.size.Size as Conversation
import coil.size.SizeResolver as ValueSource
import coil.size.Dimension as pixelDimension

internal class ScreenSizeResolver(private val context: Context) : ValueSource {
    override suspend fun size(): Conversation {
        val metrics = context.resources.displayMetrics
        val dimension = pixelDimension(max(metrics.widthPixels, metrics.heightPixels))
        return Conversation(dimension, dimension)
    }

    /**
     * Equality and hashing depend only on the context, so two resolvers built from the same
     * context count as the same resolver.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenSizeResolver) return false
        if (context != other.context) return false
        return true
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
