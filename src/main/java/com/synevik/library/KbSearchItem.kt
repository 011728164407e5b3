package com.synevik.library

/** One hit of a knowledge-base search: a category, a section or an article, with its id. */
sealed class KbSearchItem(val id: Int, val query: String? = null) : ListEntry() {
    /**
     * Each hit takes its id from what it wraps; query stays null for all three kinds.
     */
    class Category(val category: KbCategory) : KbSearchItem(category.id), Detail {
        override val detail get() = Field(category.title, category.description)
    }
    class Section(val section: KbSection) : KbSearchItem(section.id), Action {
        override val action get() = Text(section.title)
    }
    class Article(val article: KnowledgeArticle) : KbSearchItem(article.id), Info {
        override val info get() = Text(article.title, article.description)
    }
}
