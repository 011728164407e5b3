package com.synevik.library

import okhttp3.Interceptor
import okhttp3.Response

/** Sends the knowledge base's sign-in token, once there is one, with each knowledge-base request. */
internal class TokenInterceptor(private val secureRepository: AuthStorage) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Without a token the request goes out untouched.
        val token = secureRepository.getKbToken() ?: return chain.proceed(chain.request())
        // header() replaces any Authorization already on the request.
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
    }
}
