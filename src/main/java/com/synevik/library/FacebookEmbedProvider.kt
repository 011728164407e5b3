/*
 * Describes the Facebook video oEmbed provider. One regex serves as both the video pattern and the
 * default pattern, and the parsed id fills the oEmbed URL and the player URL.
 */
package com.synevik.library

open class FacebookEmbedProvider() : OEmbedProvider<FacebookOEmbedResponse>() {
    open val baseUrl: String
        get() = "https://graph.facebook.com/v15.0/"

    override fun name() = "Facebook"

    /**
     * Group 1 captures the numeric id; for example, facebook.com/watch?v=123 yields 123.
     */
    override fun videoPattern() =
        "(?:http[s]?:\\/\\/)?(?:www.|web.|m.)?(?:facebook|fb)?.com\\/(?:(?:video.php|watch)?\\?v=|.+\\/videos(?:\\/.+)?\\/)(\\d+)(?:\\S+)?"

    override fun defaultPattern() = videoPattern()

    override val responseClass: Class<FacebookOEmbedResponse>
        get() = FacebookOEmbedResponse::class.java

    override fun getOEmbedUrl(url: String?): String {
        val videoId = parseVideoId(url)
        return "${baseUrl}/oembed_page?url=https://www.facebook.com/facebook/videos/${videoId}"
    }

    override fun getEmbedUrl(videoId: String) = "https://www.facebook.com/video/embed?video_id=${videoId}"
}
