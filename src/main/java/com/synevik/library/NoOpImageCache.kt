/*
 * A memory cache that keeps nothing: every get returns null, and put and trimMemory do nothing.
 */
package com.synevik.library

import android.graphics.Bitmap

class NoOpImageCache : MemoryCache {

    override fun get(key: ImageCache.Key): ImageCache.Value? {
        return null
    }

    override fun put(key: ImageCache.Key, bitmap: Bitmap, extras: Map<String, Any>, generation: Int) {
        // no-op
    }

    override fun trimMemory(level: Int) {
        // no-op
    }
}
