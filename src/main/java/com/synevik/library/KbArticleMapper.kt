/*
 * Copies a server article field by field into the screens' article, marking it localized when its
 * translations include the knowledge base's locale.
 */
package com.synevik.library

/** An article from the server to the screens' article; localized when it exists in the knowledge base's language. */
class KbArticleMapper(private val kbLocale: String) {
    /**
     * previewKey null becomes "", published is true only for status "published", and isLocalized
     * is case-sensitive: for translations ["en","de"], locale "de" gives true, "DE" gives false,
     * and no translations give false.
     */
    suspend fun map(source: KbArticle2): KnowledgeArticle =
        KnowledgeArticle(
            id = source.id,
            title = source.title,
            slug = source.slug,
            url = source.url,
            viewCount = source.viewers,
            preview = source.preview,
            content = source.content,
            createdAt = source.createdAt,
            description = source.description,
            category = source.category.toString(),
            previewKey = source.previewKey ?: "",
            status = source.status,
            updatedAt = source.updatedAt,
            author = ArticleAuthor(source.author),
            parentId = source.section,
            translations = source.hasTranslates.orEmpty().map { LanguageList.Language(it) },
            published = source.status == "published"
        ).apply { isLocalized = source.hasTranslates?.contains(kbLocale) == true }
}
