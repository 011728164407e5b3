/*
 * Reader extensions that stream every character into a Writer through one reused buffer, returning
 * the count, or collect them into a String.
 */
package com.synevik.library

import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.io.Writer

@Throws(IOException::class)
fun Reader.copy(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var charsCopied: Long = 0
    val buffer = CharArray(bufferSize)
    var chars = read(buffer)
    // read returns -1 at end of stream, which ends the loop.
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars.toLong()
        chars = read(buffer)
    }
    return charsCopied
}

inline fun Reader.readText(): String {
    val buffer = StringWriter()
    copy(buffer)
    return buffer.toString()
}
