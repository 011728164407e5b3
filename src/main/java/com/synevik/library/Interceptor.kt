/*
 * Declares an interceptor whose single intercept method can be written as a lambda. It receives a
 * Chain that exposes the OkHttp request, call and connection, lets it proceed with a request, and
 * adjusts timeouts.
 */
package com.synevik.library

import java.io.IOException
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

fun interface Interceptor {
    @Throws(IOException::class)
    fun intercept(chain: Chain): Response

    interface Chain {
        fun request(): Request
        @Throws(IOException::class)
        fun proceed(request: Request): Response
        fun connection(): Connection?
        fun call(): Call
        fun withConnectTimeout(timeout: Int, unit: TimeUnit): Chain
        fun withReadTimeout(timeout: Int, unit: TimeUnit): Chain
        fun withWriteTimeout(timeout: Int, unit: TimeUnit): Chain
    }
}
