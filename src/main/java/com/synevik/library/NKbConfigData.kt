package com.synevik.library

/**
 * JSON keys match the property names; only cname may be null.
 */
data class NKbConfigData(
    @JsonName("cname")
    val cname: String?,
    @JsonName("hasPublishedArticles")
    val hasPublishedArticles: Boolean,
    @JsonName("headerText")
    val headerText: String,
    @JsonName("languages")
    val languages: List<LanguageConfig>
)
