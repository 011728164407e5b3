package com.synevik.library

/** A knowledge-base category as the screens show it: its own articles and its sections'. */
class KbCategory(
    val id: Int,
    val title: String,
    val slug: String,
    val description: String?,
    val icon: String?,
    val language: String?,
    val metaDescription: String?,
    val metaKeywords: String?,
    val metaTitle: String?,
    val parentSlug: String?,
    val publishedAt: String?,
    val createdAt: String?,
    val articles: List<KnowledgeArticle>,
    val sections: List<KbSection>,
)
