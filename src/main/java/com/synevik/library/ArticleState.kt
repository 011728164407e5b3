/*
 * Sealed states a caller can branch on exhaustively; Loaded keeps its article private, while
 * Failed, Success and Error expose their values.
 */
package com.synevik.library

sealed class ArticleState {

    class Loaded(private val article: KnowledgeArticle) : ArticleState()

    class Failed(val e: Exception) : ArticleState()

    object Loading : ArticleState()

    object Idle : ArticleState()

    object Refresh : ArticleState()

    class Success(val config: LanguageList) : ArticleState()

    class Error(val exception: Exception) : ArticleState()
}
