package com.synevik.library

/** A section of a knowledge-base category with its articles. */
class KbSection(
    val id: Int,
    val title: String,
    val slug: String,
    val category: Int,
    val articles: List<KnowledgeArticle>,
)
