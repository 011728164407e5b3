/*
 * Gson-mapped article record whose every field has a default, so keys missing from the JSON leave
 * zero, empty, false or null values. toString prints it for logging.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * The author field reads either the "author" or the "authorId" key. metaKeywords and ogImage are
 * typed Any?, so Gson fills them with whatever JSON shape arrives: a map, list, string, boolean or
 * Double for numbers. section, previewKey, ratingsCount and hasTranslates stay null when absent.
 */
data class KbArticle2(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("slug") val slug: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("viewers") val viewers: Int = 0,
    @SerializedName("section") val section: Int? = null,
    @SerializedName("category") val category: Int = 0,
    @SerializedName("preview") val preview: String = "",
    @SerializedName(value = "author", alternate = ["authorId"]) val author: Int = 0,
    @SerializedName("content") val content: String = "",
    @SerializedName("createdAt") val createdAt: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("metaDescription") val metaDescription: String = "",
    @SerializedName("metaKeywords") val metaKeywords: Any? = null,
    @SerializedName("ogDescription") val ogDescription: String = "",
    @SerializedName("ogImage") val ogImage: Any? = null,
    @SerializedName("ogTitle") val ogTitle: String = "",
    @SerializedName("pageTitle") val pageTitle: String = "",
    @SerializedName("previewKey") val previewKey: String? = null,
    @SerializedName("seoVisible") val seoVisible: Boolean = false,
    @SerializedName("status") val status: String = "",
    @SerializedName("updatedAt") val updatedAt: String = "",
    @SerializedName("ratingsCount") val ratingsCount: NKbRatingsCount? = null,
    @SerializedName("hasTranslates") val hasTranslates: List<String>? = null
) {
    /**
     * Labels the output NKbArticle, leaves out url, and includes the full content, so the string
     * can grow as long as the article body.
     */
    override fun toString(): String =
        "NKbArticle(id=$id, title=$title, slug=$slug, viewers=$viewers, section=$section" +
            ", category=$category, preview=$preview, author=$author, content=$content, createdAt=$createdAt" +
            ", description=$description, metaDescription=$metaDescription, metaKeywords=$metaKeywords" +
            ", ogDescription=$ogDescription, ogImage=$ogImage, ogTitle=$ogTitle, pageTitle=$pageTitle" +
            ", previewKey=$previewKey, seoVisible=$seoVisible, status=$status, updatedAt=$updatedAt" +
            ", ratingsCount=$ratingsCount, hasTranslates=$hasTranslates)"
}
