/*
 * Holds decoded bitmaps in a byte-bounded LRU cache and passes every entry that leaves it to
 * bitmapPool. Results arrive through onResult and lookups go through loadRequest. onProgress trims
 * or clears the cache depending on the level it receives.
 */
package com.synevik.library

import android.graphics.Bitmap
import androidx.collection.LruCache

class BitmapMemoryCache(
    maxSize: Int, private val bitmapPool: MemoryCache
) : ImageLoadCallback {
    private val lruCache = EvictingLruCache(maxSize, this)

    class CacheEntry(val bitmap: Bitmap, val metadata: Map<String, *>, val sizeBytes: Int)

    class EvictingLruCache(maxSize: Int, private val bitmapMemoryCache: BitmapMemoryCache) :
        LruCache<ImageMemoryCache.Key, CacheEntry>(maxSize) {
        // Weighs entries in bytes, so maxSize is a byte budget rather than an entry count.
        override fun sizeOf(key: ImageMemoryCache.Key, value: CacheEntry): Int {
            return value.sizeBytes
        }

        override fun entryRemoved(
            evicted: Boolean,
            key: ImageMemoryCache.Key,
            oldValue: CacheEntry,
            newValue: CacheEntry?
        ) {
            // Also runs on explicit removals and same-key replacements, so every bitmap that
            // leaves the cache reaches the pool.
            bitmapMemoryCache.bitmapPool.put(key, oldValue.bitmap, oldValue.metadata, oldValue.sizeBytes)
        }
    }

    override fun onProgress(progress: Int) {
        if (progress >= 40) {
            evictAll()
        } else if (progress in 10 until 20) {
            // Halves the current total, not the maximum: a cache holding 8000 bytes is trimmed to
            // 4000.
            lruCache.trimToSize(size / 2)
        }
    }

    override fun loadRequest(key: ImageMemoryCache.Key): ImageMemoryCache.Value? {
        val entry = lruCache[key] ?: return null
        val image = entry.bitmap
        return ImageMemoryCache.Value(image, entry.metadata)
    }

    override fun onResult(key: ImageMemoryCache.Key, bitmap: Bitmap, metadata: Map<String, *>) {
        val size = BitmapUtils.getAllocationSize(bitmap)
        if (size <= getMaxSize()) {
            lruCache.put(key, CacheEntry(bitmap, metadata, size))
        } else {
            // An oversized bitmap skips the cache. Removing the key first sends any older entry
            // for that key to the pool.
            lruCache.remove(key)
            bitmapPool.put(key, bitmap, metadata, size)
        }
    }

    fun evictAll() {
        lruCache.evictAll()
    }

    fun getMaxSize() = lruCache.maxSize()

    val size: Int
        get() = lruCache.size()
}
