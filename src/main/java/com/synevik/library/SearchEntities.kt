package com.synevik.library

import com.google.gson.annotations.SerializedName

/** What a knowledge-base search found. */
data class SearchEntities(
    @SerializedName("articles") val articles: List<KbArticle2> = emptyList(),
    @SerializedName("categories") val categories: List<NKbCategory> = emptyList(),
    @SerializedName("sections") val sections: List<HelpSection> = emptyList(),
)
