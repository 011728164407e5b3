/*
 * A Gson model for one video record. It maps snake_case JSON keys onto private fields, which stay
 * null when a key is absent. @Expose matters only when Gson is built to exclude unexposed fields.
 * createRequest turns the record into a LinkPreview, copying the large thumbnail, the title and
 * the dimensions.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

class VideoItem2 : RequestCreator {

    @Expose
    @SerializedName("id")
    private var id: Int? = null

    @Expose
    @SerializedName("title")
    private var title: String? = null

    @Expose
    @SerializedName("description")
    private var description: String? = null

    @Expose
    @SerializedName("url")
    private var url: String? = null

    @Expose
    @SerializedName("upload_date")
    private var uploadDate: String? = null

    @Expose
    @SerializedName("thumbnail_small")
    private var thumbnailSmall: String? = null

    @Expose
    @SerializedName("thumbnail_medium")
    private var thumbnailMedium: String? = null

    @Expose
    @SerializedName("thumbnail_large")
    private var thumbnailLarge: String? = null

    @Expose
    @SerializedName("user_id")
    private var userId: Int? = null

    @Expose
    @SerializedName("user_name")
    private var userName: String? = null

    @Expose
    @SerializedName("user_url")
    private var userUrl: String? = null

    @Expose
    @SerializedName("user_portrait_small")
    private var userPortraitSmall: String? = null

    @Expose
    @SerializedName("user_portrait_medium")
    private var userPortraitMedium: String? = null

    @Expose
    @SerializedName("user_portrait_large")
    private var userPortraitLarge: String? = null

    @Expose
    @SerializedName("user_portrait_huge")
    private var userPortraitHuge: String? = null

    /**
     * The JSON key names differ from the field names here: the stats_number_of_* keys fill the
     * likes, plays and comments counts.
     */
    @Expose
    @SerializedName("stats_number_of_likes")
    private var likesCount: Int? = null

    @Expose
    @SerializedName("stats_number_of_plays")
    private var playsCount: Int? = null

    @Expose
    @SerializedName("stats_number_of_comments")
    private var commentsCount: Int? = null

    @Expose
    @SerializedName("duration")
    private var duration: Int? = null

    @Expose
    @SerializedName("width")
    private var width: Int? = null

    @Expose
    @SerializedName("height")
    private var height: Int? = null

    @Expose
    @SerializedName("tags")
    private var tags: String? = null

    @Expose
    @SerializedName("embed_privacy")
    private var embedPrivacy: String? = null

    /**
     * The source URL, play link, hosting name and video id come from the caller; only the
     * presentation fields come from this record.
     */
    override fun createRequest(sourceUrl: String?, linkToPlay: String, hostingName: String, videoId: String): LinkPreview {
        return LinkPreview(sourceUrl, linkToPlay, hostingName, videoId).apply {
            // The qualifier reads this record's fields rather than any same-named member of the
            // LinkPreview receiver inside apply.
            setThumbnail(this@VideoItem2.thumbnailLarge)
            setTitle(this@VideoItem2.title)
            // Missing dimensions become 0: for example, a record without height results in
            // setHeight(0).
            setWidth(this@VideoItem2.width ?: 0)
            setHeight(this@VideoItem2.height ?: 0)
        }
    }
}
