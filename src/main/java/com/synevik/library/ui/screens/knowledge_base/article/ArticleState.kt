/*
 * Represents an article load as in progress, loaded with the article, or failed with its
 * exception.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import com.synevik.library.KnowledgeArticle

internal sealed class ArticleState {

    class Loaded(val article: KnowledgeArticle) : ArticleState()

    object Loading : ArticleState()

    class Failed(val exception: Exception) : ArticleState()
}
