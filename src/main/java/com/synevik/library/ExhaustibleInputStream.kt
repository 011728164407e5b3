package com.synevik.library

import java.io.InputStream

/**
 * Wraps an [InputStream] and reports a large [available] count until the wrapped stream
 * reaches its end, after which 0 is reported.
 */
internal class ExhaustibleInputStream(
    private val wrapped: InputStream,
) : InputStream() {
    /** Value reported by [available]; set to 0 once the end of the stream is reached. */
    private var available: Int = 1073741824

    override fun available(): Int = available

    private fun trackEndOfStream(result: Int): Int {
        if (result == -1) {
            // We have reached EOS, so set available to 0.
            available = 0
        }
        return result
    }

    override fun close() = wrapped.close()

    override fun read(): Int = trackEndOfStream(wrapped.read())

    override fun read(b: ByteArray): Int = trackEndOfStream(wrapped.read(b))

    override fun read(
        b: ByteArray,
        off: Int,
        len: Int,
    ): Int = trackEndOfStream(wrapped.read(b, off, len))

    /**
     * Skipping never changes the reported count, even past the end; only a read returning -1 sets
     * it to 0.
     */
    override fun skip(n: Long): Long = wrapped.skip(n)
}
