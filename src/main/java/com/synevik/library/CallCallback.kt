/*
 * Bridges an OkHttp asynchronous callback to a coroutine continuation. A response resumes it with
 * the Response, and an IOException resumes it with that exception unless the call was canceled.
 * invoke, shaped as a cancellation handler, cancels the call and swallows any error.
 */
package com.synevik.library

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback as ResponseCallback
import okhttp3.Response

internal class CallCallback(
    private val call: Call,
    continuation: CancellableContinuation<Response>
) : ResponseCallback, Function1<Throwable?, Unit> {

    private val continuation = continuation

    override fun invoke(cause: Throwable?) {
        try {
            call.cancel()
        } catch (ex: Throwable) {
            //Ignore cancel exception
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        if (!call.isCanceled()) {
            continuation.resumeWithException(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
    }
}
