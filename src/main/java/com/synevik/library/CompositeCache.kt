package com.synevik.library

/**
 * A cache that combines a [primaryStore] and a [secondaryStore] into one [Cache].
 * Reads try [primaryStore] first, then [secondaryStore]. Writes go to [primaryStore] only.
 */
class CompositeCache(
    private val primaryStore: ImageLoadCallback,
    private val secondaryStore: MemoryCache
) : Cache {

    /**
     * Both stores get the same trim level; primaryStore receives it through onProgress.
     */
    override fun trimMemory(level: Int) {
        primaryStore.onProgress(level)
        secondaryStore.trimMemory(level)
    }

    override fun get(key: Cache.Key): Cache.Value? {
        return primaryStore.loadRequest(key) ?: secondaryStore.get(key)
    }

    /**
     * Nothing is written to secondaryStore, so get can still return an entry held there when
     * primaryStore misses.
     */
    override fun put(key: Cache.Key, value: Cache.Value) {
        primaryStore.onResult(
            key.copy(extras = key.extras.toImmutableMap()),
            value.bitmap,
            value.extras.toImmutableMap()
        )
    }
}
