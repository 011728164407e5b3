/*
 * Wraps an okio Source and checks that exactly expectedBytes bytes come through it. read counts
 * bytes in bytesRead. With enforceLimit it caps each read at the bytes still allowed. It throws
 * IOException when the stream ends early or runs past the expected length.
 */
package com.synevik.library

import okio.Buffer
import okio.ForwardingSource
import okio.Source
import java.io.IOException

internal class FixedLengthSource(
    delegate: Source,
    private val expectedBytes: Long,
    private val enforceLimit: Boolean
) : ForwardingSource(delegate) {

    private var bytesRead: Long = 0

    // Keeps only the first byteCount bytes of the buffer
    private fun rewindBuffer(buffer: Buffer, byteCount: Long) {
        val content = Buffer()
        content.writeAll(buffer)
        buffer.write(content, byteCount)
        content.clear()
    }

    override fun read(sink: Buffer, byteCount: Long): Long {
        val maxBytesRead = when {
            bytesRead > expectedBytes -> 0L
            enforceLimit -> {
                val canReadBytes = expectedBytes - bytesRead
                // Reaching the limit exactly reports end of stream (-1) without reading the
                // delegate.
                if (canReadBytes == 0L) return -1
                if (byteCount < canReadBytes) byteCount else canReadBytes
            }
            else -> byteCount
        }
        val read = super.read(sink, maxBytesRead)
        if (read != -1L) bytesRead += read
        if (bytesRead < expectedBytes && read == -1L || bytesRead > expectedBytes) {
            if (read > 0 && bytesRead > expectedBytes) {
                val dangerous = bytesRead - expectedBytes
                // Trims the sink to the allowed bytes before throwing. Example with an empty sink:
                // limit 10, 8 bytes already read, and 5 more arrive, so 3 are extra and the 5-byte
                // sink keeps its first 2.
                val bytesToEvict = sink.size - dangerous

                rewindBuffer(sink, bytesToEvict)
            }
            val error = "expected $expectedBytes bytes but got $bytesRead"
            throw IOException(error)
        }
        return read
    }
}
