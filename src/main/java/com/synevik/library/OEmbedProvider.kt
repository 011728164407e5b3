package com.synevik.library

import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * A video host whose links the SDK previews through the host's oEmbed endpoint: the link's video id
 * is group 1 of [videoPattern]; [load] fetches the oEmbed answer and turns it into a preview.
 */
abstract class OEmbedProvider<T : RequestCreator> {

    /** The provider's name (also the key of its request headers). */
    abstract fun name(): String

    /** Matches the provider's video links; group 1 is the video id. */
    abstract fun videoPattern(): String

    /** The pattern a link must match to be handled by this provider. */
    abstract fun defaultPattern(): String

    abstract val responseClass: Class<T>

    /** The oEmbed request's url for a video link. */
    abstract fun getOEmbedUrl(url: String?): String

    /** The url the video plays at, by its id. */
    abstract fun getEmbedUrl(videoId: String): String

    /**
     * Matching uses defaultPattern anywhere in the link, not videoPattern, and a null link never
     * matches.
     */
    fun matches(url: String?): Boolean = url != null && Regex(defaultPattern()).containsMatchIn(url)

    /** The video id in [url]; empty when the link has none. */
    fun parseVideoId(url: String?): String =
        url?.let { Regex(videoPattern()).find(it)?.groupValues?.getOrNull(1) }.orEmpty()

    /** Fetches the oEmbed answer for [request]'s url (with its headers) and returns the preview it gives. */
    fun load(client: OkHttpClient, request: EmbedRequest): LinkPreview? {
        val url = request.url
        val http = Request.Builder().url(getOEmbedUrl(url)).apply {
            request.getHeaders().forEach { (name, value) -> header(name, value) }
        }.build()
        // A non-success status or a missing body gives no preview. `use` closes the response
        // either way. execute() blocks the calling thread.
        val body = client.newCall(http).execute().use { if (it.isSuccessful) it.body?.string() else null } ?: return null
        val videoId = parseVideoId(url)
        // createRequest's slots (url, firstName, lastName, userId) receive the link, the embed
        // url, the provider name and the video id, in that order.
        return Gson().fromJson(body, responseClass).createRequest(url, getEmbedUrl(videoId), name(), videoId)
    }
}
