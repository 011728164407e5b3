package com.synevik.library

/** One hit of a knowledge-base search: a category, a section or an article. */
sealed class KbSearchItem {
    class Category(val category: KbCategory) : KbSearchItem()
    class Section(val section: KbSection) : KbSearchItem()
    class Article(val article: KnowledgeArticle) : KbSearchItem()
}
