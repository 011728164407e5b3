/*
 * Maps each KbArticle2 to a KnowledgeArticle, using one locale-bound mapper per call.
 */
package com.synevik.library

internal class KbArticlesListMapper(private val kbLocale: String) {

    suspend fun map(articles: List<KbArticle2>): List<KnowledgeArticle> {
        val mapper = KbArticleMapper(kbLocale)

        return articles.map { mapper.map(it) }
    }
}
