/*
 * Holds one knowledge-base article and carries it across Android Parcel boundaries. writeToParcel
 * writes every constructor field in a fixed order and CREATOR.createFromParcel reads them back in
 * that same order, so adding, removing or reordering a field means changing both methods together.
 * Nullable strings travel as possibly-null strings, while the nullable parentId and the
 * translations list carry their own presence flag or length. isLocalized and customerRating are
 * left out of the parcel and come back at their defaults.
 */
package com.synevik.library

import android.os.Parcel
import android.os.Parcelable

class KnowledgeArticle(
    val id: Int = 0,
    val title: String = "",
    private val slug: String = "",
    val url: String = "",
    private val sortOrder: Int = 0,
    private val viewCount: Int = 0,
    val rating: Int = 0,
    val preview: String = "",
    val priority: Int = 0,
    val content: String = "",
    val createdAt: String = "",
    val description: String? = "",
    private val tags: String? = null,
    private val category: String? = null,
    private val headline: String? = null,
    val subtitle: String? = null,
    private val summary: String? = null,
    private val thumbnailUrl: String? = null,
    private val previewKey: String = "",
    private val featured: Boolean = false,
    private val status: String = "",
    val updatedAt: String = "",
    private val author: ArticleAuthor? = null,
    var parentId: Int? = null,
    val translations: List<LanguageList.Language> = emptyList(),
    val published: Boolean
) : Parcelable {

    /** The article exists in the language the knowledge base shows; not kept in a parcel. */
    var isLocalized: Boolean = false

    /** The customer's own rating of the article, once given; not kept in a parcel. */
    var customerRating: Int? = null
        private set

    /**
     * This is the only way to change customerRating from outside, because its setter is private;
     * passing null clears it.
     */
    fun setRating(rating: Int?) {
        customerRating = rating
    }

    val isPublished: Boolean
        get() = published

    /** The category the article is filed under, or -1. */
    val categoryId: Int
        get() = category?.toIntOrNull() ?: -1

    /**
     * Reports no special contents, such as file descriptors, for this parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(id)
            writeString(title)
            writeString(slug)
            writeString(url)
            writeInt(sortOrder)
            writeInt(viewCount)
            writeInt(rating)
            writeString(preview)
            writeInt(priority)
            writeString(content)
            writeString(createdAt)
            writeString(description)
            writeString(tags)
            writeString(category)
            writeString(headline)
            writeString(subtitle)
            writeString(summary)
            writeString(thumbnailUrl)
            writeString(previewKey)
            writeInt(if (featured) 1 else 0)
            writeString(status)
            writeString(updatedAt)
            writeParcelable(author, flags)
            // The argument is evaluated before the outer writeInt runs. A present parentId
            // therefore writes the flag 1 and then the value, while null writes a single 0; for
            // example, null gives [0] and 7 gives [1, 7].
            writeInt(parentId.let {
                if (it == null) 0 else {
                    writeInt(1)
                    it
                }
            })
            // The list is written as its size followed by each Language's own fields, with no
            // class name. The reader must therefore rebuild the entries through Language.CREATOR.
            writeInt(translations.size)
            translations.forEach { it.writeToParcel(out, flags) }
            writeInt(if (published) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<KnowledgeArticle> {

        override fun createFromParcel(parcel: Parcel): KnowledgeArticle = with(parcel) {
            // The non-null assertions hold for parcels written by writeToParcel, because those
            // strings are never null there; a parcel in another layout throws or misreads.
            KnowledgeArticle(
                id = readInt(),
                title = readString()!!,
                slug = readString()!!,
                url = readString()!!,
                sortOrder = readInt(),
                viewCount = readInt(),
                rating = readInt(),
                preview = readString()!!,
                priority = readInt(),
                content = readString()!!,
                createdAt = readString()!!,
                description = readString(),
                tags = readString(),
                category = readString(),
                headline = readString(),
                subtitle = readString(),
                summary = readString(),
                thumbnailUrl = readString(),
                previewKey = readString()!!,
                featured = readInt() != 0,
                status = readString()!!,
                updatedAt = readString()!!,
                author = readParcelable(KnowledgeArticle::class.java.classLoader),
                parentId = readInt().let {
                    // Reads the presence flag first and only then the value, mirroring the writer:
                    // 0 means no parent, and any other flag means the next int is the id.
                    if (it == 0) null else readInt()
                },
                translations = mutableListOf<LanguageList.Language>().apply {
                    // Reads the count, then exactly that many entries, so the count and the
                    // entries must stay adjacent and in the same position as on the writing side.
                    repeat(readInt()) {
                        add(LanguageList.Language.CREATOR.createFromParcel(parcel))
                    }
                },
                published = readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<KnowledgeArticle?> = arrayOfNulls(size)
    }
}
