package com.synevik.library

/**
 * Every property has a default, so a payload missing any key still builds an article. The author
 * value is read from either "author" or "authorId".
 */
data class KbArticle2(
    @nx2("id") val id: Int = 0,
    @nx2("title") val title: String = "",
    @nx2("slug") val slug: String = "",
    @nx2("viewers") val viewers: Int = 0,
    @nx2("section") val section: Int? = null,
    @nx2("category") val category: Int = 0,
    @nx2("preview") val preview: String = "",
    @nx2(value = "author", alternate = ["authorId"]) val author: Int = 0,
    @nx2("content") val content: String = "",
    @nx2("createdAt") val createdAt: String = "",
    @nx2("description") val description: String = "",
    @nx2("metaDescription") val metaDescription: String = "",
    @nx2("metaKeywords") val metaKeywords: Any? = null,
    @nx2("ogDescription") val ogDescription: String = "",
    @nx2("ogImage") val ogImage: Any? = null,
    @nx2("ogTitle") val ogTitle: String = "",
    @nx2("pageTitle") val pageTitle: String = "",
    @nx2("previewKey") val previewKey: String? = null,
    @nx2("seoVisible") val seoVisible: Boolean = false,
    @nx2("status") val status: String = "",
    @nx2("updatedAt") val updatedAt: String = "",
    @nx2("ratingsCount") val ratingsCount: qh4? = null,
    @nx2("hasTranslates") val hasTranslates: List<String>? = null
) {
    /**
     * The printed name is NKbArticle, not the class name. The full content body is included, so
     * this string can be long.
     */
    override fun toString(): String =
        "NKbArticle(id=$id, title=$title, slug=$slug, viewers=$viewers, section=$section" +
            ", category=$category, preview=$preview, author=$author, content=$content, createdAt=$createdAt" +
            ", description=$description, metaDescription=$metaDescription, metaKeywords=$metaKeywords" +
            ", ogDescription=$ogDescription, ogImage=$ogImage, ogTitle=$ogTitle, pageTitle=$pageTitle" +
            ", previewKey=$previewKey, seoVisible=$seoVisible, status=$status, updatedAt=$updatedAt" +
            ", ratingsCount=$ratingsCount, hasTranslates=$hasTranslates)"
}
