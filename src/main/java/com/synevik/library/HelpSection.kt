/*
 * Gson model of a help-centre section with its metadata and nested articles; every property has a
 * default, so a key missing from the JSON falls back to zero, empty text, an empty list or null.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class HelpSection(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("slug")
    val slug: String = "",
    @SerializedName("articlesCount")
    val articlesCount: Int = 0,
    @SerializedName("authors")
    val authors: List<Int> = listOf(),
    @SerializedName("category")
    val category: Int = 0,
    @SerializedName("categorySlug")
    val categorySlug: String = "",
    @SerializedName("viewers")
    val viewers: Int = 0,
    @SerializedName("updatedAt")
    val updatedAt: String = "",
    @SerializedName("ratingsCount")
    val ratingsCount: NKbRatingsCount? = null,
    @SerializedName("createdAt")
    val createdAt: String = "",
    @SerializedName("articles")
    val articles: List<KbArticle2> = listOf()
) {

    /**
     * The printed prefix is NKbSection, not the class name, so log searches must use that text.
     */
    override fun toString(): String =
        "NKbSection(id=$id, title=$title, slug=$slug, articlesCount=$articlesCount, authors=$authors, " +
            "category=$category, categorySlug=$categorySlug, viewers=$viewers, updatedAt=$updatedAt, " +
            "ratingsCount=$ratingsCount, createdAt=$createdAt, articles=$articles)"
}
