/*
 * Shows one knowledge-base article. It reads the article id from the fragment arguments, asks the
 * view model to load it, and reacts to each observed state by switching between the placeholder
 * and the article container, filling in title, author, translations and rating, then giving the
 * HTML content to the web view. Web view callbacks send link clicks through the injected link
 * handler, image clicks to the image previewer, and scroll requests to the scroll container. While
 * the fragment is resumed, a scroll listener turns the container's position into a progress bar
 * width and a bottom-visibility fraction for the host; both are ignored while isLoading is true.
 * The host is held from onAttach to onDetach, and the binding from onCreateView to onDestroyView.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.synevik.library.ActionItem
import com.synevik.library.ApiException
import com.synevik.library.ArticleBinding
import com.synevik.library.ToolbarController
import com.synevik.library.ImagePreviewModel
import com.synevik.library.KnowledgeArticle
import com.synevik.library.BaseFragment
import com.synevik.library.BottomMenu
import com.synevik.library.ButtonsView
import com.synevik.library.Constants
import com.synevik.library.ContextService
import com.synevik.library.LanguageList
import com.synevik.library.NetworkException
import com.synevik.library.Retryable
import com.synevik.library.buildAvatarUrl
import com.synevik.library.copyToClipboard
import com.synevik.library.formatHtml
import com.synevik.library.openUrl
import com.synevik.library.setAvatar
import com.synevik.library.shareMenuItems
import com.synevik.library.shareText
import com.synevik.library.showBottomMenu
import com.synevik.library.showToast
import com.synevik.library.getPrimaryTextColor
import com.synevik.library.toInitials
import com.synevik.library.ui.screens.previewer_image.HCImagePreviewerActivity as PreviewerActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class ArticleFragment : BaseFragment(), ViewTreeObserver.OnScrollChangedListener,
    Retryable {

    companion object {
        private const val ARTICLE_ID = "articleId"

        /**
         * The id is stored in the arguments bundle so it survives fragment recreation;
         * loadArticleFromArguments reads it back on first load and on retry.
         */
        fun newInstance(articleId: Int) =
            ArticleFragment().apply {
                arguments = bundleOf(ARTICLE_ID to articleId)
            }
    }

    private var _binding: ArticleBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because onDestroyView sets
     * _binding back to null.
     */
    private val binding get() = _binding!!

    private var topicsView: ButtonsView? = null

    /**
     * The handler is resolved through Koin on first access with requireContext(), so that first
     * access must happen while the fragment is attached.
     */
    private val linkHandler: ContextService by inject {
        parametersOf(requireContext())
    }

    /**
     * Built once per fragment instance and handed to linkHandler on every link click.
     */
    private val webListener: ContextService.Listener by lazy {
        createWebListener()
    }

    private var host: ArticleHost? = null

    private val viewModel: HcKbArticleViewModel by viewModel()

    /**
     * Starts as true, so scroll events are ignored until the first state that is not Loading
     * arrives.
     */
    private var isLoading = true

    private fun loadUrl(url: String) {
        binding.webView.showHtml(url)
    }

    /**
     * Returns silently when detached. The sender shown is the category name, and the timestamp
     * falls back to the current time when the view model has none.
     */
    private fun openImagePreview(url: String) {
        val context = context ?: return

        val authorName = viewModel.category?.name
        val previewDate = viewModel.articleTimestamp
        val previewSender = authorName
        val previewerActivityParams = ImagePreviewModel(
            imageUrl = url,
            senderName = previewSender,
            timestamp = previewDate ?: System.currentTimeMillis()
        )

        PreviewerActivity.start(context, previewerActivityParams)
    }

    /**
     * onArticleOpen forwards its value to the host's openArticle and hides the placeholder.
     * onUrlParsed hides the placeholder, opens the URL through the context and returns true in
     * every case.
     */
    private fun createWebListener(): ContextService.Listener {
        return object : ContextService.Listener {
            override fun onLoading() {
                binding.placeholder.setProgressRunning(false)
            }

            override fun onArticleOpen(progress: Int) {
                getWebListenerHost()?.openArticle(progress)
                binding.placeholder.hide()
            }

            override fun onUrlParsed(url: String, e: Exception): Boolean {
                binding.placeholder.hide()

                context?.openUrl(url)
                return true
            }
        }
    }

    private fun getWebListenerHost() = host

    override fun bindViews() {
        binding.webView.setListener(object : ArticleWebView.Listener {
            override fun onContentReady() {
                binding.articleContainer.animate().alpha(1f).start()
                binding.scrollContentContainer.isVisible = true
                binding.placeholder.setLoading(false)
            }

            // y is measured inside the web view, while scrollTo uses container coordinates, so the
            // web view's top offset is added: y = 200 with webView.top = 350 scrolls to 550.
            override fun onScrollTo(y: Int) {
                binding.scrollContentContainer
                    .scrollTo(0, y + binding.webView.top)
            }

            override fun onLinkClicked(url: String) {
                // The listener is set before observeUrl so that results for this URL reach
                // webListener.
                linkHandler.setListener(webListener)
                linkHandler.observeUrl(viewLifecycleOwner, url)
            }

            override fun onImageClicked(url: String) {
                openImagePreview(url)
            }
        })

        // Each rating selected in the buttons view goes straight to viewModel.rateArticle.
        topicsView = ButtonsView(
            requireContext(),
            session.theme.chatArea
        ) { viewModel.rateArticle(it) }
        binding.topicsContainer.addView(topicsView)
    }

    override fun bindData() {
        viewModel.state.observe(viewLifecycleOwner, ::onViewStateChanged)
    }

    private fun loadArticleFromArguments() {
        // Bundle.getInt returns 0 for a missing key, so the error branch runs only when the
        // arguments bundle itself is null.
        val articleId = arguments?.getInt(ARTICLE_ID)
            ?: run {
                binding.placeholder.showMessage(Constants.ARTICLE_LOAD_ERROR)
                return
            }
        viewModel.loadArticle(articleId)
    }

    /**
     * The span covers the whole string, and SPAN_EXCLUSIVE_INCLUSIVE makes text later appended at
     * the end take the same color.
     */
    private fun colorizeText(text: String, @ColorInt color: Int): SpannableString {
        return SpannableString(text).apply {
            setSpan(
                ForegroundColorSpan(color),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is preferred over the activity. If a parent fragment exists but does
        // not implement ArticleHost, the context is not checked and host stays null.
        val listenerHost = parentFragment ?: context
        if (listenerHost is ArticleHost) {
            host = listenerHost
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ArticleBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Every binding call must come before _binding is cleared. The web view listener and scroll
     * listener are removed here so no callback reaches a view that is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.webView.setListener(null)
        binding.webView.stopLoading()
        binding.scrollContentContainer.viewTreeObserver
            .removeOnScrollChangedListener(this)
        _binding = null
        topicsView = null
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    /**
     * Paired with onResume, so the scroll listener is registered only while the fragment is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        binding.scrollContentContainer.viewTreeObserver
            .removeOnScrollChangedListener(this)
    }

    override fun onResume() {
        super.onResume()
        binding.scrollContentContainer.viewTreeObserver
            .addOnScrollChangedListener(this)
    }

    /**
     * topProgress is scrollY divided by the scrollable range and clamped to 0..1: body bottom
     * 3000, container height 1000 and scrollY 500 give 500 / 2000 = 0.25. bottomProgress is the
     * visible bottom edge of the body's first child divided by that child's height: a visible
     * bottom of 800 on a 2000 px child gives 0.4, and 0 when none of it is visible. If the body
     * has no children, the method returns without updating anything.
     */
    override fun onScrollChanged() {
        binding.apply {
            val body = scrollContentContainer.getChildAt(0)

            val bodyDiff = body.bottom.minus(scrollContentContainer.height).toFloat()
            val topProgress = (scrollContentContainer.scrollY / bodyDiff).coerceIn(.0f, 1f)
            val bottomProgress = body
                .let { it as ViewGroup }
                .children
                .firstOrNull()
                ?.let {
                    val scrollBounds = Rect()
                    scrollContentContainer.getHitRect(scrollBounds)
                    val bottomProgress = if (it.getLocalVisibleRect(scrollBounds)) {
                        scrollBounds.bottom.toFloat() / it.height.toFloat()
                    } else {
                        .0f
                    }
                    bottomProgress
                } ?: return

            updateScrollProgress(topProgress, bottomProgress)
        }
    }

    /**
     * Both updates are skipped while isLoading is true, so the host and the bar do not react to
     * layout changes made during loading.
     */
    private fun updateScrollProgress(progress: Float, bottom: Float) {
        if (!isLoading) {
            host?.onScrolled(bottom)
            setProgressWidth(progress)
        }
    }

    /**
     * The bar width is the parent's width times progress: 1080 px × 0.25 = 270 px. Assigning
     * layoutParams again is what applies the new width.
     */
    private fun setProgressWidth(progress: Float) {
        val progressView = binding.progressHorizontal

        val layoutParams = progressView.layoutParams as FrameLayout.LayoutParams

        (progressView.parent as View).let {
            layoutParams.width = (it.width * progress).toInt()
        }

        progressView.layoutParams = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadArticleFromArguments()
    }

    /**
     * Both actions need the current article's URL, and nothing happens when there is no article or
     * it has no URL. The toast appears from the callback that copyToClipboard runs.
     */
    fun showShareMenu() {
        val bottomMenuData = BottomMenu.BottomMenuData.MenuDataBuilder().run {
            setTitle(context?.getString(Constants.SHARE_MENU_TITLE))
            setItems(shareMenuItems())
            build()
        }

        val bottomMenuListener = object : BottomMenu.BottomMenuListener() {
            override fun onAction(position: Int, action: ActionItem.ActionType) {
                val article = viewModel.currentArticle
                val articleUrl = article?.url ?: return
                when (action) {
                    ActionItem.ActionType.COPY_LINK -> {
                        context?.let {
                            it.copyToClipboard(articleUrl) {
                                context?.showToast(messageRes = Constants.LINK_COPIED)
                            }
                        }
                    }
                    ActionItem.ActionType.SHARE -> {
                        context?.shareText(text = articleUrl)
                    }
                    else -> Unit
                }
            }
        }

        showBottomMenu(context, bottomMenuData, session, bottomMenuListener)
    }

    /**
     * Retry goes through the same argument-based path as the first load.
     */
    override fun retryLoad() {
        loadArticleFromArguments()
    }

    /**
     * The first when does the work shared by every state that is not Loading. It shows the
     * container at alpha 0, which onContentReady later fades in, hides the placeholder and clears
     * isLoading. The second when handles each state on its own.
     */
    private fun onViewStateChanged(state: ArticleState) {
        when (state) {
            is ArticleState.Loading -> Unit
            else -> {
                with(binding.articleContainer) {
                    isVisible = true
                    alpha = 0f
                }
                binding.placeholder.hide()
                isLoading = false
            }
        }

        when (state) {
            is ArticleState.Loading -> {
                isLoading = true
                binding.placeholder.setLoading(true)
                // isInvisible hides the container but keeps its layout space.
                binding.articleContainer.isInvisible = true
            }
            is ArticleState.Loaded -> {
                bindArticle(state.article)
            }
            is ArticleState.Failed -> {
                isLoading = false
                // NetworkException sends 0 and ApiException sends 1 to host.onAuthRequired; any
                // other exception shows the load error message in the placeholder.
                when (state.exception) {
                    is NetworkException ->
                        host?.onAuthRequired(0)
                    is ApiException ->
                        host?.onAuthRequired(1)
                    else ->
                        binding.placeholder.showMessage(Constants.ARTICLE_LOAD_ERROR)
                }
            }
        }
    }

    /**
     * Nothing is bound when the fragment has no context. Before the views are filled, the host
     * gets an empty title, the value 3 for onColorExtracted and the article URL.
     */
    private fun bindArticle(article: KnowledgeArticle) {
        binding.also { views ->
            val content = getContext() ?: return@also

            host?.apply {
                onTitleUpdated("")
                onColorExtracted(3)
                openArticleByUrl(article.url)
            }

            views.title.text = article.title
            views.subtitle.text = article.subtitle

            // The category is read from the view model once, so the null check below smart-casts
            // it for the author block.
            viewModel.category.let { category ->
                with(views.missingTranslations) {
                    // The translations row shows only for articles that are not localized; picking
                    // a language passes its langTag to the host.
                    isVisible = !article.isLocalized
                }

                if (views.missingTranslations.isVisible) {
                    with(views.missingTranslations) {
                        setCurrentLanguage(LanguageList.Language(viewModel.title))
                        setLanguages(article.translations) {
                            host?.setLanguage(it.langTag)
                        }
                    }
                }

                // Without a category the whole author block is hidden, including the avatar, name
                // and update line.
                if (category == null) {
                    views.authorInfoContainer.isVisible = false
                } else {
                    views.authorInfoContainer.isVisible = true

                    val nameColor = session.theme.run {
                        messageArea.backgroundColor.getPrimaryTextColor()
                    }
                    val authorText = content.formatHtml(
                        Constants.ARTICLE_AUTHOR,
                        colorizeText(category.getDisplayName(true), nameColor)
                    )
                    views.authorName.text = authorText
                    views.authorRole.text = getString(Constants.ARTICLE_UPDATED, article.updatedAt)

                    // Falls back to the default placeholder color when neither the author nor the theme sets one
                    val avatarColor: Int = when {
                        category.avatarColor != 0 -> category.avatarColor
                        else -> session.theme.chatArea.avatarTheme
                            ?.avatarPlaceholderBackgroundColor
                            ?: -12483341
                    }
                    // The avatar URL comes from category.avatar; the initials come from the name,
                    // or from an empty string when the name is null.
                    views.authorAvatar.setAvatar(
                        buildAvatarUrl(0, category.avatar),
                        category.name.orEmpty().toInitials(),
                        avatarColor
                    )
                }
            }

            // The rating button matching the article's stored rating is shown as checked.
            topicsView?.setCheckedId(article.rating)

            // The article's HTML content, not a URL, goes through loadUrl to webView.showHtml.
            loadUrl(article.content)
        }
    }

    /**
     * Secondary text uses the main text color with alpha 130 of 255, which is about 51% opacity.
     */
    override fun setupTheme() {
        session.theme.also { theme ->
            val mainTextColor = theme.messageArea.backgroundColor.getPrimaryTextColor()
            val infoColor = ColorUtils.setAlphaComponent(mainTextColor, 130)
            binding.also { views ->
                views.title.setTextColor(mainTextColor)
                views.authorName.setTextColor(infoColor)
                views.subtitle.setTextColor(infoColor)
                views.authorRole.setTextColor(infoColor)
                views.placeholder.applyTheme(session)
                views.missingTranslations.applyTheme(session)
                views.divider.setBackgroundColor(theme.messageArea.outlineColor)
                views.bottomDivider.setBackgroundColor(theme.messageArea.outlineColor)
                views.webView.setTheme(theme)
                views.contentBackground.setBackgroundColor(theme.chatArea.backgroundColor)
                views.progressHorizontal.setBackgroundColor(theme.toolbarArea.backgroundColor)
            }
        }
    }

    /**
     * The host receives navigation and language requests from this fragment. The other calls made
     * on host here, such as onScrolled, onTitleUpdated, onColorExtracted and onAuthRequired, come
     * from ToolbarController.
     */
    interface ArticleHost : ToolbarController {
        fun openArticleByUrl(articleUrl: String)
        fun openArticle(articleId: Int)
        fun setLanguage(code: String)
    }
}
