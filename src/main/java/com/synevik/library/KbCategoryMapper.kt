package com.synevik.library

internal class KbCategoryMapper(private val kbLocale: String) {
    /**
     * Each call builds fresh article and section list mappers, both given kbLocale, and suspends
     * while they run; every other field is copied unchanged from the DTO.
     */
    suspend fun map(source: KbCategoryDto): KbCategory {
        return KbCategory(
            source.id,
            source.title,
            source.slug,
            source.description,
            source.icon,
            source.language,
            source.metaDescription,
            source.metaKeywords,
            source.metaTitle,
            source.parentSlug,
            source.publishedAt,
            source.createdAt,
            KbArticlesListMapper(kbLocale).map(source.articles),
            KbSectionsListMapper(kbLocale).map(source.sections)
        )
    }
}
