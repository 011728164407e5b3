package com.synevik.library.ui.screens.knowledge_base.article

import com.synevik.library.KbArticle

/**
 * loadArticle posts Loading first, then either Loaded or Failed.
 */
internal sealed class ArticleState {

    class Loaded(val article: KbArticle) : ArticleState()

    object Loading : ArticleState()

    class Failed(val exception: Exception) : ArticleState()
}
