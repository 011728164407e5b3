package com.synevik.library

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/** A video's preview: its first frame and length, or nothing when the video can't be read. */
class VideoPreviewModel(val url: String?, val frame: Bitmap?, val durationMs: Long) {
    companion object {
        fun empty() = VideoPreviewModel(null, null, 0)
    }
}

/** Reads a video's preview off the main thread and hands it back on the main thread. */
class VideoService {
    /**
     * A single thread, so previews are read one after another in request order.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun loadPreview(url: String, callback: (VideoPreviewModel) -> Unit) {
        executor.execute {
            val preview = try {
                MediaMetadataRetriever().run {
                    // The header variant of setDataSource lets network URLs open. No headers are
                    // added.
                    setDataSource(url, HashMap())
                    val model = VideoPreviewModel(url, frameAtTime,
                        extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0)
                    release()
                    model
                }
            } catch (e: Exception) {
                // Any failure gives the empty preview, with a null url and a 0 length.
                VideoPreviewModel.empty()
            }
            // The callback always runs on the main thread, on failure too.
            mainHandler.post { callback(preview) }
        }
    }
}
