/*
 * Hosts a knowledge-base screen that shows one fragment at a time in a single container, switching
 * between article and section fragments as those fragments report clicks through their host and
 * listener interfaces. createIntent packs the article id and a close-button flag into the intent.
 * onCreate inflates the binding, themes the window, and reads the intent only on a fresh start.
 * Toolbar setup reads binding.toolbar, so it must run after inflation.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.synevik.library.ActivityHcKbArticleBinding
import com.synevik.library.AnimDefaults
import com.synevik.library.ChatContextUtils
import com.synevik.library.SyneVikBaseActivity
import com.synevik.library.KbSearchItem
import com.synevik.library.KbSectionFragment
import com.synevik.library.KbSection
import com.synevik.library.R
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.utils.views.toolbar.HCToolbarView
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class HcKbArticleActivity : SyneVikBaseActivity(), ArticleFragment.ArticleHost, KbSectionFragment.Listener {

    companion object {

        /**
         * The extra keys written here must match those read in setupToolbar and
         * loadArticleFromIntent. enableClose defaults to false, which keeps the close button
         * hidden unless the caller asks for it.
         */
        fun createIntent(
            context: Context,
            articleId: Int,
            enableClose: Boolean = false,
        ): Intent {
            return Intent(context, HcKbArticleActivity::class.java).apply {
                putExtra("article_id", articleId)
                putExtra("enable_close", enableClose)
            }
        }
    }

    private lateinit var binding: ActivityHcKbArticleBinding

    private val viewModel by viewModel<HcKbArticleViewModel>()

    private fun setupToolbar(): HCToolbarView = binding.toolbar.apply {
        applyTheme(themeHolder.getTheme())
        setTitle("")
        setCloseButtonListener {
            finish()
        }
        setHomeButtonListener {
            finish()
        }
        setHomeButtonVisible(true)
        setCloseButtonVisible(intent.getBooleanExtra("enable_close", false))
    }

    private fun loadArticleFromIntent() {
        setupToolbar()

        val idObject = intent?.extras?.get("article_id")
        // Falls back to -1 when the intent carries no integer article id
        showArticle(idObject as? Int ?: -1)
    }

    override fun openArticle(id: Int) {
        showArticle(id)
    }

    override fun onTitleUpdated(title: String) {}

    override fun openArticleByUrl(articleUrl: String) {}

    override fun setLanguage(code: String) {}

    override fun onScrolled(dy: Float) {}

    override fun onColorExtracted(color: Int) {}

    override fun onAuthRequired(type: Int) {}

    /**
     * replace drops whatever fragment is in hc_container, so only one article or section fragment
     * exists at a time. Nothing is added to the back stack here.
     */
    private fun showArticle(id: Int) {
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.hc_container, ArticleFragment.newInstance(id))
                .commit()
    }

    private fun showSection(id: Int, categoryId: Int, query: String?) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.hc_container, KbSectionFragment.newInstance(id, categoryId, query))
            .commit()
    }

    /**
     * Overriding the transition after super.finish makes both toolbar buttons exit with the
     * AnimDefaults animations, since each of them calls finish.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(AnimDefaults.enterAnimation, AnimDefaults.exitAnimation)
    }

    fun applyTheme(theme: HCTheme) {
        window.decorView.setBackgroundColor(theme.chatArea.backgroundColor)
        window.navigationBarColor = theme.messageArea.navigationBarColor ?: theme.messageArea.backgroundColor
        // The status bar colour comes from themeHolder rather than the theme argument, and it is
        // set only when that colour is non-null.
        themeHolder.getTheme().toolbarArea.statusBarColor?.let {
            ChatContextUtils.setStatusBarColor(this, it)
        }
    }

    override fun onSearchItemClicked(item: KbSearchItem) {
        // Search items pass -1 as the category together with their query. Section clicks pass
        // their category with a null query.
        showSection(item.id, -1, item.query)
    }

    override fun onSectionClicked(item: KbSection) {
        showSection(item.id, item.category, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHcKbArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyTheme(themeHolder.getTheme())
        // After recreation only the toolbar is rewired and the restored fragment is kept. Loading
        // from the intent again would replace it with the initial article.
        if (savedInstanceState == null) loadArticleFromIntent() else setupToolbar()
    }
}
