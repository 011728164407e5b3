/*
 * Declares the read contract for a buffered byte source that is both an okio Source and an NIO
 * ReadableByteChannel. It exposes its backing okio Buffer and offers reads of integers, byte
 * strings, byte arrays and strings, along with index search, option selection, peeking and an
 * InputStream view. No behaviour is defined here, so implementers supply all of it.
 */
package com.synevik.library

import java.io.IOException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset
import okio.Buffer
import okio.ByteString
import okio.Options
import okio.Sink
import okio.Source

interface BufferedSource : Source, ReadableByteChannel {
    val buffer: Buffer
    @Throws(IOException::class)
    fun exhausted(): Boolean
    @Throws(IOException::class)
    fun require(byteCount: Long)
    @Throws(IOException::class)
    fun request(byteCount: Long): Boolean
    @Throws(IOException::class)
    fun readByte(): Byte
    @Throws(IOException::class)
    fun readShort(): Short
    @Throws(IOException::class)
    fun readShortLe(): Short
    @Throws(IOException::class)
    fun readInt(): Int
    @Throws(IOException::class)
    fun readIntLe(): Int
    @Throws(IOException::class)
    fun readLong(): Long
    @Throws(IOException::class)
    fun A(): Long
    @Throws(IOException::class)
    fun Q(): Long
    @Throws(IOException::class)
    fun g0(): Long
    @Throws(IOException::class)
    fun skip(byteCount: Long)
    @Throws(IOException::class)
    fun readByteString(): ByteString
    @Throws(IOException::class)
    fun readByteString(byteCount: Long): ByteString
    @Throws(IOException::class)
    fun select(options: Options): Int
    @Throws(IOException::class)
    fun readByteArray(): ByteArray

    @Throws(IOException::class)
    fun readByteArray(byteCount: Long): ByteArray

    @Throws(IOException::class)
    fun readFully(sink: ByteArray)

    @Throws(IOException::class)
    fun readFully(sink: Buffer, byteCount: Long)

    @Throws(IOException::class)
    fun readAll(sink: Sink): Long

    @Throws(IOException::class)
    fun t(): String

    @Throws(IOException::class)
    fun n(byteCount: Long): String

    @Throws(IOException::class)
    fun I(byteCount: Long): String

    @Throws(IOException::class)
    fun readString(charset: Charset): String

    /**
     * The search takes both a start and an end index and returns a Long position, so positions are
     * not limited to the Int range.
     */
    @Throws(IOException::class)
    fun indexOf(b: Byte, fromIndex: Long, toIndex: Long): Long
    @Throws(IOException::class)
    fun rangeEquals(offset: Long, bytes: ByteString): Boolean
    /**
     * peek hands back another BufferedSource rather than a plain Source.
     */
    fun peek(): BufferedSource
    fun inputStream(): InputStream
}
