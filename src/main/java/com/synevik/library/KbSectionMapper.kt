package com.synevik.library

/** A section from the server to the screens' section, its articles mapped in the knowledge base's language. */
class KbSectionMapper(private val kbLocale: String) {
    /**
     * A new articles mapper is made for each section, with the same kbLocale.
     */
    suspend fun map(source: HelpSection): KbSection =
        KbSection(source.id, source.title, source.slug, source.category, KbArticlesListMapper(kbLocale).map(source.articles))
}
