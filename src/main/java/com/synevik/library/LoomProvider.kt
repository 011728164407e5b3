/*
 * Supplies Loom's settings to an oEmbed provider: an oEmbed query URL built on an overridable base
 * URL, a pattern whose single group captures the video id, and the embed URL for that id.
 */
package com.synevik.library

internal open class LoomProvider : OEmbedProvider<LoomResponse>() {

    override val responseClass = LoomResponse::class.java
    override fun name() = "Loom"
    override fun defaultPattern() = videoPattern()

    override fun getOEmbedUrl(url: String?) = "${getBaseUrl()}/v1/oembed?format=json&url=$url"
    open fun getBaseUrl() = "https://www.loom.com"

    override fun videoPattern() = "(?:http[s]?:\\/\\/)?(?:www)?\\.?(?:use)?loom\\.com\\/(?:share|default|api)\\/([_a-zA-Z0-9]+)\\S*"
    override fun getEmbedUrl(videoId: String) = "https://www.loom.com/embed/$videoId/"

}
