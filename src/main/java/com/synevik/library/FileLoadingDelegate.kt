/*
 * A background thread streams the url into a temp file in 8 KB chunks, posting progress and the
 * final path to the main looper. The worker field marks a download as running and is cleared by
 * the final post or by release. Subclasses supply onProgress and onLoadingChanged and may override
 * onLoadFinished.
 */
package com.synevik.library

import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.URL

/**
 * Downloads one file's url on demand: the action click starts the download (or cancels a running
 * one); progress, loading state and the end are reported on the main thread.
 */
abstract class FileLoadingDelegate {

    private var url: String? = null
    /**
     * Volatile so a write from one thread is seen by onActionClick or release called on another.
     */
    @Volatile
    private var worker: Thread? = null
    private val main = Handler(Looper.getMainLooper())

    fun setUrl(url: String?) {
        this.url = url
    }

    fun onActionClick() {
        val running = worker
        if (running != null) {
            running.interrupt()
            return
        }
        // With no url set a click does nothing, not even a loading change.
        val source = url ?: return
        onLoadingChanged(true)
        worker = Thread {
            var path: String? = null
            try {
                val connection = URL(source).openConnection()
                val total = connection.contentLengthLong
                // The suffix is the text after the last dot of the url's last segment, capped at 8
                // characters: "report.pdf" gives ".pdf", a segment with no dot gives ".bin".
                val target = File.createTempFile("hc_file", "." + source.substringAfterLast('/').substringAfterLast('.', "bin").take(8))
                connection.getInputStream().use { input ->
                    target.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        while (true) {
                            // An interrupt from a second click or from release ends the loop here;
                            // the catch turns it into a null path and onLoadFinished(null, false).
                            if (Thread.currentThread().isInterrupted) throw InterruptedException()
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            // Progress is reported only when the server gave a length; 4096 of
                            // 8192 bytes posts 0.5.
                            if (total > 0) main.post { onProgress(done.toFloat() / total) }
                        }
                    }
                }
                path = target.absolutePath
            } catch (e: Exception) {
                path = null
            }
            main.post {
                worker = null
                onLoadingChanged(false)
                onLoadFinished(path, path != null)
            }
        }.apply { start() }
    }

    fun release() {
        worker?.interrupt()
        worker = null
    }

    open fun onLoadFinished(localPath: String?, success: Boolean) {}

    abstract fun onProgress(progress: Float)

    abstract fun onLoadingChanged(isLoading: Boolean)
}
