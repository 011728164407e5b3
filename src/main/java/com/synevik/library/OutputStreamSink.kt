/*
 * Adapts an OutputStream to Sink by draining a segmented Buffer2. write copies byteCount bytes
 * chunk by chunk, checks the timeout before each chunk, and returns emptied segments to
 * SegmentPool.
 */
package com.synevik.library

import java.io.OutputStream

/**
 * A sink that writes bytes out to an [OutputStream].
 */
internal class OutputStreamSink constructor(
    private val out: OutputStream,
    private val timeout: Timeout
) : Sink {

  override fun close() {
    out.close()
  }

  override fun write(source: Buffer2, byteCount: Long) {
    checkOffsetAndCount(source.size, 0, byteCount)

    var remaining = byteCount
    while (remaining > 0) {
      timeout.throwIfReached()
      val head = source.head!!
      val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
      out.write(head.data, head.pos, toCopy)

      head.pos += toCopy
      remaining -= toCopy
      source.size -= toCopy

      // A fully consumed head is unlinked and recycled, while a partly consumed one stays with its
      // pos advanced.
      if (head.pos == head.limit) {
        source.head = head.pop()
        SegmentPool.recycle(head)
      }
    }
  }

  override fun flush() {
    out.flush()
  }

  override fun timeout(): Timeout {
    return timeout
  }

  override fun toString() = "sink($out)"
}
