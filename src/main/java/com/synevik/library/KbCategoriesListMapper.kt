package com.synevik.library

/** Maps the server's categories in order, in the knowledge base's language. */
class KbCategoriesListMapper(private val kbLocale: String) {
    suspend fun map(categories: List<NKbCategory>): List<KbCategory> {
        // One mapper serves every category; the result keeps the input's order and size.
        val mapper = KbCategoryMapper(kbLocale)
        return categories.map { mapper.map(it) }
    }
}
