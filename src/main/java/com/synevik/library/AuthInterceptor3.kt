package com.synevik.library

import java.io.IOException
import kotlin.jvm.Throws

internal class AuthInterceptor3(
    private val secureRepository: AuthStore
) : BaseInterceptor() {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response2 {
        val original = chain.request()

        // Without auth data the defaults are used. The Authorization header is still always added.
        val product = secureRepository.authData()?.productId() ?: 0
        val secret = secureRepository.authData()?.secret() ?: ""
        val authorization = "Bearer product=\"$product\" secret=\"$secret\""

        // The original method and body are carried over unchanged.
        val requestBuilder = original.newBuilder()
            .a("Authorization", authorization)
            .method(original.method(), original.body())

        // Session-Token is added only when a token is stored.
        secureRepository.sessionToken()?.let { sessionToken ->
            requestBuilder.a("Session-Token", sessionToken)
        }

        return chain.proceed(requestBuilder.build())
    }
}
