/*
 * Describes one HTTP call over an OkHttp Request that can run blocking through execute or in the
 * background through enqueue, can be cancelled, and is created per request by Factory.
 */
package com.synevik.library

import java.io.IOException
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okio.Timeout

interface Call2: Cloneable {
    fun request(): Request

    @Throws(IOException::class)
    fun execute(): Response

    fun enqueue(callback: Callback)

    fun cancel()

    fun isCanceled(): Boolean

    fun timeout(): Timeout

    interface Factory {
        fun newCall(request: Request): Call2
    }
}
