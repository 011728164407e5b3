/*
 * Reads header lines from an Okio source into OkHttp Headers until a blank line. All calls draw on
 * one shared length budget.
 */
package com.synevik.library

import okio.BufferedSource
import java.io.IOException
import okhttp3.Headers as Headers2

class SourceReader(private val source: BufferedSource) {
    // Remaining number of characters that header lines may still take up.
    private var contentLength: Long = 256L * 1024

    @Throws(IOException::class)
    fun readHeaders(): Headers2 {
        val builder = Headers2.Builder()
        // Read headers.
        while (true) {
            val line = readLine()
            // The blank line ends the block and is not added.
            if (line.isEmpty()) break
            builder.add(line)
        }
        return builder.build()
    }

    @Throws(IOException::class)
    fun readLine(): String {
        // readUtf8LineStrict throws EOFException if no line end arrives within the budget or the
        // source runs out.
        val result: String = source.readUtf8LineStrict(contentLength)
        // The budget never resets. For example, a 20-character line takes it from 262144 to
        // 262124.
        contentLength -= result.length
        return result
    }

    companion object
}
