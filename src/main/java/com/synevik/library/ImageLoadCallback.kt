package com.synevik.library

import android.graphics.Bitmap

/**
 * loadRequest may return null; onResult may receive a null bitmap.
 */
interface ImageLoadCallback {
    fun loadRequest(request: ImageRequest): ImageRequestResult?
    fun onProgress(progress: Int)
    fun onResult(request: ImageRequest, bitmap: Bitmap?, extras: Map<String, Any>)
}
