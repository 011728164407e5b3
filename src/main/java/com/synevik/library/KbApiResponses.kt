package com.synevik.library

import com.google.gson.annotations.SerializedName

/** The knowledge-base token the server gives for a password. */
class KbLoginResponse(@SerializedName("data") val data: String = "")

/** One knowledge-base category with its articles. */
class KbCategoryResponse(@SerializedName("data") val data: KbCategoryItem = KbCategoryItem())

/** One knowledge-base article. */
class KbArticleResponse(@SerializedName("data") val data: KbArticle2 = KbArticle2())

/** The knowledge base's settings, one entry per knowledge base. */
class KbConfig(@SerializedName("data") val data: List<KbConfigItems> = emptyList())

/** The title and text of an article shown as a link's preview. */
class KbArticlePreview(
    @SerializedName("title") val title: String? = null,
    @SerializedName("content") val content: String? = null,
)

/** The rating a customer gave an article, as the server stored it. */
class KbRating(@SerializedName("data") val result: NRatingData? = null)

/** A knowledge-base category as the server sends it. */
typealias KbCategoryItem = NKbCategory

/** The settings of one knowledge base. */
typealias KbConfigItems = NKbConfigData

/** The number of the customer's chats with unread messages. */
typealias UnreadChatsCount = HUnreadChatsCount

/** The knowledge base's categories. */
typealias KbCategoriesResponse = NKbCategoriesResponse
