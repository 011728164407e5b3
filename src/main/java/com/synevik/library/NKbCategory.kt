package com.synevik.library

import com.google.gson.annotations.SerializedName

/** A knowledge-base category as the server sends it. */
data class NKbCategory(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("slug") val slug: String = "",
    @SerializedName("articles") val articles: List<KbArticle2> = emptyList(),
    @SerializedName("description") val description: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("language") val language: String? = null,
    @SerializedName("metaDescription") val metaDescription: String? = null,
    @SerializedName("metaKeywords") val metaKeywords: String? = null,
    @SerializedName("metaTitle") val metaTitle: String? = null,
    @SerializedName("parentSlug") val parentSlug: String? = null,
    @SerializedName("publishedAt") val publishedAt: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("sections") val sections: List<HelpSection> = emptyList(),
)

/** The category as the category mapper reads it. */
typealias KbCategoryDto = NKbCategory
