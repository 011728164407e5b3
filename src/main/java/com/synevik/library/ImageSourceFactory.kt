/*
 * Builds ImageSource instances. The two BufferedByteSource paths wrap the source in a
 * BufferedImageSource with a pool provider taken from the context, while create wraps metadata in
 * a ResponseBodySource.
 */
package com.synevik.library

import android.content.Context
import java.io.Closeable

object ImageSourceFactory {
    /**
     * Creates an image source that reads from [source].
     */
    @JvmStatic
    @JvmOverloads
    fun createSource(
        source: BufferedByteSource,
        context: Context
    ): ImageSource {
        return BufferedImageSource(
            source = source,
            poolProvider = ContextUtils.poolProvider(context),
            factory = null
        )
    }

    /**
     * Same as createSource, but passes the given factory instead of null.
     */
    @JvmStatic
    fun createSourceWith(
        source: BufferedByteSource,
        context: Context,
        factory: ImageSource.Factory
    ): ImageSource {
        return BufferedImageSource(
            source = source,
            poolProvider = ContextUtils.poolProvider(context),
            factory = factory
        )
    }

    /**
     * The defaults let callers pass only metadata; the last constructor argument is fixed to null.
     */
    @JvmStatic
    fun create(
        metadata: Metadata,
        contentType: ContentType = ContentType.DEFAULT,
        charset: String? = null,
        closeable: Closeable? = null
    ): ImageSource {
        return ResponseBodySource(metadata, contentType, charset, closeable, null)
    }
}
