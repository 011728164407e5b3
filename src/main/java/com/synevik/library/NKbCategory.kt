package com.synevik.library

import com.google.gson.annotations.SerializedName

/** A knowledge-base category as the server sends it. */
data class NKbCategory(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("slug") val slug: String = "",
    @SerializedName("articles") val articles: List<KbArticle2> = emptyList(),
)
