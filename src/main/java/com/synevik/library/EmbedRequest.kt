/*
 * An embed request holds a URL, an optional oEmbed provider and header maps keyed by provider
 * name. Headers under the key "default" are merged in for every provider.
 */
package com.synevik.library

class EmbedRequest private constructor(
    var url: String = "",
    var provider: OEmbedProvider<*>? = null,
    private var headers: Map<String, Map<String, String>> = emptyMap()
) {
    class Builder {

        private val request = EmbedRequest()

        private val headersBuilder = ProviderHeadersBuilder()

        fun url(url: String) = apply {
            request.url = url
        }

        /**
         * Returns the same instance on each call, so a later url call on this builder also changes
         * requests that were already built.
         */
        fun build(): EmbedRequest {
            request.headers = headersBuilder.build()
            return request
        }

        class ProviderHeadersBuilder() {
            private val providerHeaders = LinkedHashMap<String, HeaderMap>()

            fun build(): Map<String, Map<String, String>> = providerHeaders
                .map { (provider, headerMap) -> provider to headerMap.headers }
                .toMap()

            companion object
        }

        class HeaderMap() {
            val headers = LinkedHashMap<String, String>()
        }
    }

    /**
     * Provider headers go in first and default headers are put over them, so default wins on
     * shared keys. For example, Facebook {A=1} with default {A=2, B=3} gives {A=2, B=3}. A null
     * provider gets only the defaults.
     */
    fun getHeaders(): Map<String, String> {
        val providerHeadersMap = LinkedHashMap<String, String>()
        provider?.name()?.let { provider ->
            headers[provider]?.let { providerHeaders -> providerHeadersMap.putAll(providerHeaders) }
        }
        headers["default"]?.let { defaultHeaders ->
            providerHeadersMap.putAll(defaultHeaders)
        }
        return providerHeadersMap
    }
}
