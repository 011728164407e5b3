package com.synevik.library

import java.io.IOException
import java.net.ProtocolException
import okhttp3.internal.http2.ConnectionShutdownException

/**
 * Last interceptor in the chain: writes the request through the exchange and reads the server's response.
 */

class ExchangeInterceptor(private val webSocketUpgrade: Boolean) : Interceptor {

    // 1xx interim responses other than 101 are skipped in favour of the final response.
    private fun isInformational(code: Int): Boolean = code == 100 || code in 102 until 200

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response2 {
        // Throws if the chain is not a RealChain or has no exchange.
        val realChain = chain as RealChain
        val exchange = realChain.exchange()!!
        var request = realChain.request()

        val requestBody = request.body()
        // Taken before the headers are written, so it covers the whole send.
        val sentRequestMillis = System.currentTimeMillis()

        // Keeps the early 100-continue read from firing responseHeadersStart a second time.
        var invokeStartEvent = true
        var responseBuilder: Response2.Builder? = null
        var sendRequestException: IOException? = null
        try {
            exchange.writeRequestHeaders(request)
            if (HttpMethod.permitsRequestBody(request.method()) && requestBody != null) {
                // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
                // Continue" response before transmitting the request body. If we don't get that, return
                // what we did get (such as a 4xx response) without ever transmitting the request body.
                if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
                    exchange.flushRequest()
                    responseBuilder = exchange.readResponseHeaders(true)
                    exchange.responseHeadersStart()
                    invokeStartEvent = false
                }

                if (responseBuilder == null) {
                    if (requestBody.isDuplex()) {
                        // Prepare a duplex body so that the application can send a request body later.
                        exchange.flushRequest()
                        val bufferedRequestBody: BufferedSink = Okio.buffer(exchange.createRequestBody(request, true))
                        requestBody.writeTo(bufferedRequestBody)
                    } else {
                        // Write the request body if the "Expect: 100-continue" expectation was met.
                        val bufferedRequestBody: BufferedSink = Okio.buffer(exchange.createRequestBody(request, false))
                        requestBody.writeTo(bufferedRequestBody)
                        bufferedRequestBody.close()
                    }
                } else {
                    // The server answered before the body was sent. An HTTP/1 connection is then
                    // left mid-request and cannot carry another exchange.
                    exchange.noRequestBody()
                    if (!exchange.connection().isMultiplexed()) {
                        exchange.noNewExchangesOnConnection()
                    }
                }
            } else {
                exchange.noRequestBody()
            }

            // A duplex body stays open for the application to keep writing, so the request is not
            // finished here.
            if (requestBody == null || !requestBody.isDuplex()) {
                exchange.finishRequest()
            }
        } catch (e: IOException) {
            // Shutdown errors, and errors the exchange has not recorded, are rethrown at once.
            // Other send errors are held so a response the server already sent can still be read.
            if (e is ConnectionShutdownException) {
                throw e
            }
            if (!exchange.hasFailure()) {
                throw e
            }
            sendRequestException = e
        }


        try {
            if (responseBuilder == null) {
                responseBuilder = exchange.readResponseHeaders(false)!!
                if (invokeStartEvent) {
                    exchange.responseHeadersStart()
                    invokeStartEvent = false
                }
            }
            var codeTs = responseBuilder
                    .request(request)
                    .handshake(exchange.connection().handshake())
                    .sentRequestAtMillis(sentRequestMillis)
                    .receivedResponseAtMillis(System.currentTimeMillis()).build()
            var code = codeTs.code()
            // Only one interim response is skipped, e.g. a 103 followed by a 200.
            if (isInformational(code)) {
                responseBuilder = exchange.readResponseHeaders(false)!!

                if (invokeStartEvent) {
                    exchange.responseHeadersStart()
                }
                codeTs = responseBuilder
                        .request(request)
                        .handshake(exchange.connection().handshake())
                        .sentRequestAtMillis(sentRequestMillis)
                        .receivedResponseAtMillis(System.currentTimeMillis()).build()
                code = codeTs.code()
            }



            exchange.responseHeadersEnd(codeTs)

            val response: Response2 = if (webSocketUpgrade && code == 101) {
                // Connection is upgrading, but we need to ensure interceptors see a non-null response body.
                codeTs.newBuilder()
                        .body(Util.EMPTY_RESPONSE).build()
            } else {
                codeTs.newBuilder().body(exchange.openResponseBody(codeTs))
                        .build()
            }

            // "Connection: close" from either side stops reuse of the connection.
            if ("close".equals(response.request().header("Connection"), ignoreCase = true) ||
                "close".equals(response.header("Connection"), ignoreCase = true)) {
                exchange.noNewExchangesOnConnection()
            }

            // 204 and 205 must not carry a body. An unknown length (-1) is accepted.
            if ((code == 204 || code == 205) && (response.body()?.contentLength() ?: -1L) > 0L) {
                throw ProtocolException("HTTP $code had non-zero Content-Length: ${response.body()?.contentLength() ?: null}")
            }
            return response
        } catch (e: IOException) {
            // The read error is attached to the earlier send error, and the send error is the one
            // thrown.
            if (sendRequestException != null) {
                sendRequestException.addSuppressed(e)
                throw sendRequestException
            }
            throw e
        }
    }

}
