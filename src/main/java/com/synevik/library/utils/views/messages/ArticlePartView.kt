/*
 * Shows one article reference inside a message as an icon and a title, and sends taps and
 * missing-title lookups to the InnerListener it was built with. setArticle either shows the title
 * at once, or shows a loading text and loading icon and asks the listener for the article by its
 * id. The answer returns through setArticle. Colors depend on author, so author must be set before
 * applyTheme.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.synevik.library.ArticlePartBinding
import com.synevik.library.DrawableIds
import com.synevik.library.Message.ArticleSource
import com.synevik.library.StringResources
import com.synevik.library.ThemeController

class ArticlePartView(context: Context, private val innerListener: HcMessageView.InnerListener) :
        ConstraintLayout(context), ThemeController.ThemeListener {

    /**
     * Selects outgoing or incoming colors in applyTheme; a later change has no effect until
     * applyTheme runs again.
     */
    var author = false
    private val binding: ArticlePartBinding

    private var article: ArticleSource? = null

    init {
        binding = ArticlePartBinding.inflate(LayoutInflater.from(context), this, true)
        setupViews()
    }

    private fun setupViews() {
        with(binding) {
            imageView.setImageResource(DrawableIds.articleIcon)
            imageView.setCancellable(false)
            root.setOnClickListener(this@ArticlePartView::onRootClick)
        }
    }

    /**
     * Passes the current article, which is null before setArticle is first called; HcMessageView's
     * listener ignores null.
     */
    private fun onRootClick(view: View) {
        innerListener.onArticleClick(article)
    }

    override fun applyTheme(themeController: ThemeController) {
        val textColor = themeController.getTextColor(author)
        with(binding) {
            imageView.author = author
            imageView.applyTheme(themeController)
            title.setTextColor(textColor)
            root.background = themeController.getPartBackground(author)
        }
    }

    fun setArticle(article: ArticleSource) {
        this.article = article
        if (article.title != null) {
            binding.title.text = article.title
            setLoading(false)
        } else {
            // The listener hands setArticle back as the consumer, so an article delivered with a
            // title ends the loading state.
            setLoading(true)
            binding.title.text = context.getString(StringResources.articleLoading)
            innerListener.requestArticle(article.id, this)
        }
    }

    fun setLoading(isLoading: Boolean) {
        binding.imageView.setLoading(isLoading)
    }
}
