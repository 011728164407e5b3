/*
 * Loads an image with Coil on the IO dispatcher, saves it as a JPEG under the cache directory, and
 * turns the file into a FileProvider URI for the listener to share. pause cancels the running job
 * and blocks new downloads until resume.
 */
package com.synevik.library

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Saves a previewed image under a file name and hands it to the listener to share; work still
 * running when the screen pauses is cancelled.
 */
class ImageViewer(private val context: Context) {

    interface Listener {
        fun onShare(uri: android.net.Uri, mimeType: String)
        fun onSaveError()
        fun onPermissionDenied()
    }

    private var listener: Listener? = null
    private var job: Job? = null
    private var paused = false

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun download(url: String, fileName: String, notify: Boolean) {
        // While paused the call returns at once, with no callback.
        if (paused) return
        // Each call replaces job, so pause cancels only the latest download.
        job = CoroutineScope(Dispatchers.Main).launch {
            val uri = try {
                withContext(Dispatchers.IO) {
                    // Hardware bitmaps can't be read back, so software decoding is requested for
                    // toBitmap and compress.
                    val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()
                    val drawable = Coil.imageLoader(context).execute(request).drawable ?: return@withContext null
                    // Files go to cacheDir/renamed under the given name, so a second download with
                    // the same fileName overwrites the first.
                    val file = File(File(context.cacheDir, "renamed").apply { mkdirs() }, fileName)
                    file.outputStream().use { drawable.toBitmap().compress(Bitmap.CompressFormat.JPEG, 90, it) }
                    // A null authority or a failed load gives a null URI, which reaches the
                    // listener as onSaveError.
                    PickerProvider.getAuthority()?.let { FileProvider.getUriForFile(context, it, file) }
                }
            } catch (e: Exception) {
                null
            }
            // With notify false a successful save calls nothing, while a failure still reports
            // onSaveError.
            if (uri == null) listener?.onSaveError() else if (notify) listener?.onShare(uri, "image/jpeg")
        }
    }

    fun pause() {
        paused = true
        job?.cancel()
    }

    fun resume() {
        paused = false
    }
}
