/*
 * Holds the oEmbed fields Gson fills from a provider's answer and copies them into a LinkPreview;
 * the Loom and Facebook answers reuse these fields unchanged.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

/** An oEmbed answer's fields a preview shows. */
open class OEmbedResponse : RequestCreator {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("thumbnail_url")
    var thumbnailUrl: String? = null

    @SerializedName("width")
    var width: Int? = null

    @SerializedName("height")
    var height: Int? = null

    /**
     * OEmbedProvider.load calls this with the embed url as firstName, the provider's name as
     * lastName and the video id as userId.
     */
    override fun createRequest(url: String?, firstName: String, lastName: String, userId: String): LinkPreview =
        LinkPreview(url, firstName, lastName, userId).apply {
            setThumbnail(thumbnailUrl)
            setTitle(title)
            // A missing width or height becomes 0.
            setWidth(width ?: 0)
            setHeight(height ?: 0)
        }
}

/** Loom's oEmbed answer. */
class LoomResponse : OEmbedResponse()

/** Facebook's oEmbed answer. */
class FacebookOEmbedResponse : OEmbedResponse()
