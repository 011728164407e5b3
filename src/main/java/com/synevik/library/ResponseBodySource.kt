/*
 * Response body over a raw source that can be closed once and optionally carries a closeable
 * resource. The buffered view is created lazily and cached. After close, any source access throws
 * IllegalStateException("closed").
 */
package com.synevik.library

import java.io.Closeable

internal class ResponseBodySource(
    private val rawSource: Source,
    val metadata: MediaMetadata,
    val contentType: String,
    private val closeableResource: Closeable?,
    private val bodyInfo: ResponseBody.BodyInfo?
) : ResponseBody() {

    private var closed = false

    override fun getMediaMetadata(): ResponseBody.BodyInfo? {
        return bodyInfo
    }

    private var bufferedSource: BufferedSource? = null

    private fun ensureOpen() {
        check(!closed) { "closed" }
    }

    @Synchronized
    override fun getSource(): Source {
        ensureOpen()
        return rawSource
    }

    override fun getSourceView(): Source? {
        // Delegates to getSource, so it also fails once the body is closed.
        return getSource()
    }

    /**
     * Marks the body closed first, so later getSource or getBufferedSource calls fail, then
     * quietly closes the cached buffer, if any, and the extra resource.
     */
    override fun close() {
        synchronized(this) {
            closed = true
            bufferedSource?.closeQuietly()
            closeableResource?.closeQuietly()
        }
    }

    /**
     * Wraps the raw source through metadata on the first call and caches the result, so every
     * caller shares one buffer and its read position.
     */
    @Synchronized
    override fun getBufferedSource(): BufferedSource? {
        ensureOpen()
        if (bufferedSource != null) {
            return bufferedSource
        }
        bufferedSource = metadata.wrap(rawSource).buffer()
        return bufferedSource
    }
}
