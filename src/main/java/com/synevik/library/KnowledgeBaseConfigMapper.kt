package com.synevik.library

/** The knowledge base's settings from the server to the languages the screens offer. */
class KnowledgeBaseConfigMapper {
    /**
     * Languages keep the server's order, and only each one's tag is carried over.
     */
    fun map(source: KbConfigItems): LanguageList =
        LanguageList(
            source.cname,
            source.hasPublishedArticles,
            source.headerText,
            source.languages.map { LanguageList.Language(it.langTag) }
        )
}
