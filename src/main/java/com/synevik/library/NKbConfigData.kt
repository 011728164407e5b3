/*
 * Holds knowledge-base configuration deserialized by Gson from the keys named in @SerializedName.
 * Only cname is declared nullable.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class NKbConfigData(
    @SerializedName("cname")
    val cname: String?,
    @SerializedName("hasPublishedArticles")
    val hasPublishedArticles: Boolean,
    @SerializedName("headerText")
    val headerText: String,
    @SerializedName("languages")
    val languages: List<LanguageConfig>
)
