/*
 * Adds authentication headers to every outgoing OkHttp request: an Authorization header built from
 * the stored registration's app id and secret, and a Session-Token header when one is stored.
 */
package com.synevik.library

import java.io.IOException
import kotlin.jvm.Throws
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor3(
    private val secureRepository: AuthStorage
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val product = secureRepository.loadRegistration()?.appId ?: 0
        val secret = secureRepository.loadRegistration()?.secret ?: ""
        val authorization = "Bearer product=\"$product\" secret=\"$secret\""

        val requestBuilder = original.newBuilder()
            .header("Authorization", authorization)
            .method(original.method, original.body)

        // The Session-Token header is added only when a stored token and its token value are both
        // present.
        secureRepository.loadToken()?.token?.let { sessionToken ->
            requestBuilder.header("Session-Token", sessionToken)
        }

        return chain.proceed(requestBuilder.build())
    }
}
