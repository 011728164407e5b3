/*
 * Rewrites each outgoing request's scheme, host and port to the organization URL from the domain
 * repository, keeping path and query; requests already aimed at the gateway URL pass through
 * untouched.
 */
package com.synevik.library

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the organization's API requests to the organization's own host (SdkModules.organizationUrl). */
internal class DomainInterceptor(private val domainRepository: DomainRepository) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The gateway check is a plain text prefix match on the full request URL.
        if (request.url.toString().startsWith(SdkModules.getGatewayUrl())) return chain.proceed(request)
        val host = SdkModules.organizationUrl(domainRepository.get()).toHttpUrl()
        val url = request.url.newBuilder().scheme(host.scheme).host(host.host).port(host.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
