/*
 * Reads a RandomAccessFile at absolute positions, with close, size and reads synchronized on one
 * instance.
 */
package com.synevik.library

import java.io.IOException
import java.io.RandomAccessFile

internal class RandomAccessFileSource(readWrite: Boolean, private val randomAccessFile: RandomAccessFile) :
    FileSourceBase(readWrite) {
    @Synchronized
    @Throws(IOException::class)
    override fun close() {
        randomAccessFile.close()
    }

    /**
     * Synchronization matters because seek and read share the file's single pointer. readAt loops
     * until length bytes arrive or the end of file is reached. For example, asking for 10 bytes
     * with only 4 left returns 4. It returns -1 only when the end comes before any byte is read.
     */
    @Synchronized
    @Throws(IOException::class)
    override fun readAt(position: Long, array: ByteArray, offset: Int, length: Int): Int {
        randomAccessFile.seek(position)
        var readTotal = 0
        while (readTotal < length) {
            val read = randomAccessFile.read(array, offset + readTotal, length - readTotal)
            if (read == -1) {
                if (readTotal == 0) {
                    return -1
                }
                break
            }
            readTotal += read
        }
        return readTotal
    }

    @Synchronized
    @Throws(IOException::class)
    override fun size(): Long {
        return randomAccessFile.length()
    }
}
