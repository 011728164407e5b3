/*
 * Callback contract for image loading: cache lookup by key, progress reports, and the final bitmap
 * with extras.
 */
package com.synevik.library

import android.graphics.Bitmap
import coil.memory.MemoryCache

interface ImageLoadCallback {
    fun loadRequest(request: MemoryCache.Key): MemoryCache.Value?
    fun onProgress(progress: Int)
    fun onResult(request: MemoryCache.Key, bitmap: Bitmap?, extras: Map<String, Any>)
}
