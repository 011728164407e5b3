/*
 * Buffers writes in bufferField and forwards them to the wrapped sink. Each write method first
 * checks that the sink is still open, appends to the buffer and then calls emitCompleteSegments.
 * That call passes on only the part that bufferField.completeSegmentByteCount() reports and keeps
 * the rest buffered. emit, flush and close push out whatever remains; only flush also flushes the
 * wrapped sink, and only close closes it.
 */
package com.synevik.library

import java.nio.ByteBuffer

class RealBufferedSink(
    @JvmField val sink: Sink,
) : BufferedSink {
    @JvmField val bufferField = Buffer()
    @JvmField var closed: Boolean = false

    override fun isOpen(): Boolean = !closed

    override val buffer: Buffer
        get() = bufferField

    override fun write(source: Buffer, byteCount: Long) {
        check(!closed) { "closed" }
        bufferField.write(source, byteCount)
        emitCompleteSegments()
    }

    override fun flush() {
        check(!closed) { "closed" }
        // Skips the write when nothing is buffered, but still flushes the wrapped sink.
        if (bufferField.size > 0L) {
            sink.write(bufferField, bufferField.size)
        }
        sink.flush()
    }

    override fun timeout(): Timeout = sink.timeout()

    override fun toString(): String = "buffer($sink)"

    override fun close() {
        // A second close returns here without touching the wrapped sink again.
        if (closed) return

        // Emit buffered data to the underlying sink, then close the sink even if that failed.
        var thrown: Throwable? = null
        try {
            if (bufferField.size > 0L) {
                sink.write(bufferField, bufferField.size)
            }
        } catch (e: Throwable) {
            thrown = e
        }
        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }
        // Set even when writing or closing failed, so a failed close is not retried. If both steps
        // failed, the write error is the one thrown and the close error is dropped.
        closed = true
        if (thrown != null) throw thrown
    }

    override fun emitCompleteSegments(): BufferedSink {
        check(!closed) { "closed" }
        val byteCount = bufferField.completeSegmentByteCount()
        if (byteCount > 0L) sink.write(bufferField, byteCount)
        return this
    }

    override fun emit(): BufferedSink {
        check(!closed) { "closed" }
        val byteCount = bufferField.size
        if (byteCount > 0L) sink.write(bufferField, byteCount)
        return this
    }

    /**
     * Asks the source for 8192 bytes per round until it returns -1. For example, a 20000-byte
     * source delivered in full rounds takes rounds of 8192, 8192 and 3616 and returns 20000. Any
     * part that emitCompleteSegments holds back stays buffered until emit, flush or close.
     */
    override fun writeFrom(source: Source): Long {
        var totalBytesRead = 0L
        while (true) {
            val readCount = source.read(bufferField, 8192L)
            if (readCount == -1L) break
            totalBytesRead += readCount
            emitCompleteSegments()
        }
        return totalBytesRead
    }

    override fun write(byteString: ByteString): BufferedSink {
        check(!closed) { "closed" }
        bufferField.write(byteString)
        return emitCompleteSegments()
    }

    override fun write(source: ByteArray): BufferedSink {
        check(!closed) { "closed" }
        bufferField.write(source)
        return emitCompleteSegments()
    }

    override fun writeBytes(string: String): BufferedSink {
        check(!closed) { "closed" }
        bufferField.writeBytes(string)
        return emitCompleteSegments()
    }

    override fun write(
        source: ByteArray,
        offset: Int,
        byteCount: Int,
    ): BufferedSink {
        check(!closed) { "closed" }
        bufferField.write(source, offset, byteCount)
        return emitCompleteSegments()
    }

    /**
     * Returns the count that bufferField.write reports, not the number of bytes passed on to the
     * wrapped sink.
     */
    override fun write(source: ByteBuffer): Int {
        check(!closed) { "closed" }
        val result = bufferField.write(source)
        emitCompleteSegments()
        return result
    }

    override fun writeByte(b: Int): BufferedSink {
        check(!closed) { "closed" }
        bufferField.writeByte(b)
        return emitCompleteSegments()
    }

    override fun writeShort(s: Int): BufferedSink {
        check(!closed) { "closed" }
        bufferField.writeShort(s)
        return emitCompleteSegments()
    }

    override fun writeInt(i: Int): BufferedSink {
        check(!closed) { "closed" }
        bufferField.writeInt(i)
        return emitCompleteSegments()
    }

    override fun writeDecimalLong(v: Long): BufferedSink {
        check(!closed) { "closed" }
        bufferField.writeDecimalLong(v)
        return emitCompleteSegments()
    }

    override fun writeHexadecimalLong(v: Long): BufferedSink {
        check(!closed) { "closed" }
        bufferField.writeHexadecimalLong(v)
        return emitCompleteSegments()
    }
}
