/*
 * Describes the stages of one HTTP exchange on a connection. A request has its headers written,
 * its body streamed through the returned Source, then is flushed and finished. A response has its
 * headers, length and body read. cancel aborts the exchange.
 */
package com.synevik.library

import java.io.IOException
import okhttp3.Connection
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Source

internal interface HttpCodec {
    @Throws(IOException::class)
    fun createRequestBody(request: Request, contentLength: Long): Source

    @Throws(IOException::class)
    fun writeRequestHeaders(request: Request)

    @Throws(IOException::class)
    fun flushRequest()
    @Throws(IOException::class)
    fun finishRequest()

    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): Response.Builder?

    @Throws(IOException::class)
    fun reportResponseLength(response: Response): Long
    @Throws(IOException::class)
    fun openResponseBody(response: Response): ResponseBody

    fun connection(): Connection?
    fun cancel()
}
