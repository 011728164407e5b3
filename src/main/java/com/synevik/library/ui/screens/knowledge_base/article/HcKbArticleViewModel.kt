/*
 * Loads one knowledge article by id in a coroutine and publishes Loading, then Loaded or Failed,
 * through state. A successful load stores the article and its category id, then reports a view.
 * The view report and rateArticle both reuse the stored article id and published flag, and both
 * ignore errors.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.synevik.library.BaseViewModel
import com.synevik.library.DateTimeUtils
import com.synevik.library.KnowledgeArticle
import com.synevik.library.Repository
import kotlinx.coroutines.launch

internal class HcKbArticleViewModel(
    context: Context,
    repository: Repository
) : BaseViewModel(context, repository) {

    val state = MutableLiveData<ArticleState>()
    /**
     * Stays -1 until an article loads successfully.
     */
    private var categoryId = -1
    private var articleId = -1
    var currentArticle: KnowledgeArticle? = null
        private set
    val category
        get() = getUserById(categoryId)
    val title get() = repository.authToken
    val articleTimestamp get() = DateTimeUtils.parseTimestamp(currentArticle?.createdAt, "yyyy-MM-dd HH:mm")

    fun loadArticle(articleId: Int) {
        this.articleId = articleId
        launch {
            // postValue can be called from any thread, so the coroutine's dispatcher does not
            // matter.
            state.postValue(ArticleState.Loading)
            try {
                val article = repository.getKbArticle(articleId)
                categoryId = article.categoryId
                currentArticle = article
                state.postValue(ArticleState.Loaded(article))
                // Starts its own coroutine, so a failed view report cannot turn a Loaded state
                // into Failed.
                updateViewingData(article.isPublished)
            } catch (t: Exception) {
                t.printStackTrace()
                state.postValue(ArticleState.Failed(t))
            }
        }
    }

    fun rateArticle(rating: Int) {
        // If no article has loaded yet, the rating is sent as published.
        val isPublished = currentArticle?.isPublished ?: true
        launch {
            try {
                repository.rateArticle(getArticleId(), rating, isPublished)
            } catch (t: Exception) {
            }
        }
    }

    fun getArticleId() = articleId

    private fun updateViewingData(isPublished: Boolean) {
        launch {
            try {
                repository.updateArticleViewers(getArticleId(), isPublished)
            } catch (t: Exception) {
            }
        }
    }
}
