/*
 * Flattens a category into one row list in display order: section header rows (type 0) sit between
 * groups of article rows (type 2).
 */
package com.synevik.library

/** A category's rows: its own articles, then each section's header and articles. */
class ChunkCollector {
    fun collect(category: KbCategory): List<KbCategoryModel> =
        articles(category.id, category.articles) + category.sections.flatMap { section ->
            listOf(KbCategoryModel(section.id, 0, section.title, sectionId = section.id)) +
                articles(section.id, section.articles)
        }

    /**
     * Each group's articles carry the group's id as sectionId. Three articles get the first/last
     * flags true/false, false/false, false/true.
     */
    private fun articles(sectionId: Int, articles: List<KnowledgeArticle>) = articles.mapIndexed { index, article ->
        KbCategoryModel(article.id, 2, article.title, article.description, sectionId, index == 0, index == articles.lastIndex)
    }
}
