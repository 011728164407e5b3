package com.synevik.library

import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
import android.graphics.Bitmap
import androidx.annotation.VisibleForTesting
import java.lang.ref.WeakReference

internal class WeakBitmapCache : MemoryCache {


    /**
     * Each key maps to a list kept sorted by generation, highest first, holding weak references so
     * bitmaps can still be collected.
     */
    private val entries = LinkedHashMap<ImageMemoryCache.Key, ArrayList<Entry>>()
    private var putCount: Int = 0

    @Synchronized override fun get2(key: ImageMemoryCache.Key): ImageMemoryCache.Value? {
        val entries = this.entries[key] ?: return null
        // Returns the first entry whose bitmap is still reachable, so the highest live generation
        // wins.
        return entries.fold<Entry, ImageMemoryCache.Value?>(
            initial = null,
            operation = { acc, entry ->
                acc ?: entry.bitmapRef.get()?.let { ImageMemoryCache.Value(it, entry.extras) }
            }
        ).also {
            // Reads also count toward the periodic trim.
            trimIfNeeded()
        }
    }

    @Synchronized override fun set(
        key: ImageMemoryCache.Key,
        bitmap: Bitmap,
        extras: Map<String, Any>,
        generation: Int
    ) {
        val entries = this.entries.getOrPut(key) { arrayListOf() }
        // The identity hash gives a cheap check before comparing the referent by identity.
        val identityHash = System.identityHashCode(bitmap)
        val entry = Entry(identityHash, WeakReference(bitmap), extras, generation)

        run {
            val size = entries.size
            for (index in 0 until size) {
                val existingEntry = entries[index]

                // Insert sorted by generation, descending.
                if (generation < existingEntry.generation) {
                    continue
                }

                // If the new entry is already tracked, replace it with the new entry.
                if (existingEntry.identityHash == identityHash &&
                    existingEntry.bitmapRef.get() === bitmap
                ) {
                    // The same bitmap is replaced in place only when met at or after the point its
                    // generation allows; an older copy further down stays.
                    entries[index] = entry
                    return@run
                }

                // Insert the new entry before the existing entry, because its generation is not lower.
                entries.add(index, entry)
                return@run
            }

            // If we're here, the new entry has the lowest generation. Insert it last.
            entries += entry
        }
        trimIfNeeded()
    }

    private fun trimIfNeeded() {
        // Every eleventh get or set triggers a sweep of cleared references.
        if (putCount++ >= 10) {
            trim()
        }
    }

    @VisibleForTesting
    internal class Entry(
        val identityHash: Int,
        val bitmapRef: WeakReference<Bitmap>,
        val extras: Map<String, Any>,
        val generation: Int
    )

    @Synchronized override fun onTrimMemory(level: Int) {
        /**
         * Trims at RUNNING_LOW and above, except the UI-hidden level.
         */
        if (level >= TRIM_MEMORY_RUNNING_LOW && level != TRIM_MEMORY_UI_HIDDEN) {
            trim()
        }
    }

    @VisibleForTesting
    fun trim() {
        // Resets the counter so the next sweep comes after another eleven calls.
        putCount = 0

        val iterator = entries.values.iterator()
        while (iterator.hasNext()) {
            val entries = iterator.next()
            if (entries.size <= 1) {
                // Remove the cache entry if the weak reference has been cleared.
                val entry = entries.firstOrNull()
                if (entry?.bitmapRef?.get() == null) {
                    iterator.remove()
                }
            } else {
                // Remove all elements in the cache entry whose weak reference have been cleared.
                var removed = 0
                for (index in 0 until entries.size) {
                    // Subtracting removed keeps the index in step as elements shift left after
                    // each removal.
                    val entry = entries[index - removed]
                    if (entry.bitmapRef.get() == null) {
                        entries.removeAt(index - removed)
                        removed++
                    }
                }

                // If there are no non-null entries, remove the cache entry.
                if (entries.isEmpty()) {
                    iterator.remove()
                }
            }
        }
    }

    companion object
}
