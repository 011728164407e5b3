/*
 * Turns knowledge-base search results into one flat item list, mapping categories, sections and
 * articles with the same locale.
 */
package com.synevik.library

class KbSearchMapper(
    private val kbLocale: String
) {
    suspend fun map(
        results: KbSearchResults
    ): List<KbSearchItem> {
        val categories = KbCategoriesListMapper(kbLocale).map(
            results.data.entities.categories
        )

        val sections = KbSectionsListMapper(kbLocale).map(
            results.data.entities.sections
        )

        val articles = KbArticlesListMapper(kbLocale).map(
            results.data.entities.articles
        )

        // The order is fixed: all categories first, then sections, then articles, each keeping its
        // input order.
        val items = categories.map(KbSearchItem::Category) +
            sections.map(KbSearchItem::Section) +
            articles.map(KbSearchItem::Article)

        return items
    }
}
