package com.synevik.library

internal open class LoomProvider : OEmbedProvider<LoomResponse>() {

    override fun getResponseClass() = LoomResponse::class.java
    override fun getProviderName() = "Loom"
    override fun getRegex() = getUrlRegex()

    /**
     * The URL is appended without encoding.
     */
    override fun buildOEmbedUrl(url: String) = "${getBaseUrl()}/v1/oembed?format=json&url=$url"
    open fun getBaseUrl() = "https://www.loom.com"

    /**
     * Group 1 captures the video id; the scheme, "www" and "use" prefixes are optional.
     */
    override fun getUrlRegex() = "(?:http[s]?:\\/\\/)?(?:www)?\\.?(?:use)?loom\\.com\\/(?:share|default|api)\\/([_a-zA-Z0-9]+)\\S*"
    override fun getEmbedUrl(videoId: String) = "https://www.loom.com/embed/$videoId/"

}
