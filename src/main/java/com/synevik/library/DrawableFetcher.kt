/*
 * Turns an in-memory Drawable into a fetch result. It rasterizes the drawable into a
 * BitmapDrawable with the requested config, size and scale when isVector reports true, and passes
 * other drawables through unchanged. Every result is tagged as coming from memory, and Factory
 * just wraps each drawable with its options.
 */
package com.synevik.library

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

internal class DrawableFetcher(
        private val drawable: Drawable,
        private val options: Options,
) : Fetcher {

    override suspend fun fetch(): SealedBase {
        val isBitmap = drawable.isVector()
        val resultDrawable = if (isBitmap) {
            val b = DrawableConverter.convertToBitmap(drawable, options.config, options.size, options.scale, options.allowInexactSize)
            BitmapDrawable(options.context.resources, b)
        } else {
            drawable
        }

        return DrawableItem(resultDrawable, isBitmap, DataSource.MEMORY)
    }

    internal class Factory : FetcherFactory<Drawable> {
        override fun create(drawable: Drawable, options: Options, imageLoader: ImageLoader): Fetcher {
            return DrawableFetcher(drawable, options)
        }
    }
}
