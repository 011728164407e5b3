/*
 * Hosts the knowledge-base screens as child fragments in one container and keeps a shared toolbar
 * in step with whichever child is on top. onViewCreated starts loading the config, and
 * renderConfigState reacts to each state. It shows the loader, routes by the "type" argument to
 * the category list or to one article, refreshes the children, or swaps in the authentication
 * screen on error. Children call back through the host and listener interfaces, and every
 * navigation helper replaces the container with a back-stack entry and then runs
 * postSyncBackPress. Titles and toolbar colors are remembered per top child tag so they can be
 * restored when the screen is shown again.
 */
package com.synevik.library

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.synevik.library.ui.screens.knowledge_base.article.ArticleFragment
import com.synevik.library.utils.views.kb_toolbar.HcToolbarSimple
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class KbArticleFragment : BaseFragment(),
    ArticleFragment.ArticleHost,
    CategoriesFragment.Listener,
    KbCategoryDetailsFragment.Listener,
    KbAuthenticationFragment.Listener {

    companion object {
        /**
         * Opens on the category list; with no "picker_mode" argument, bindViews and showContent
         * treat the screen as not in picker mode.
         */
        fun newCategoriesInstance(): KbArticleFragment {
            return KbArticleFragment().apply {
                arguments = bundleOf("type" to TYPE_CATEGORIES)
            }
        }

        /**
         * Opens straight on one article; articleId is read back in showContent, which falls back
         * to -1 if the argument is absent or not an Int.
         */
        fun newArticlePreview(
            articleId: Int,
            articleName: String? = null,
            pickerMode: Boolean = false
        ): KbArticleFragment {
            return KbArticleFragment().apply {
                arguments = bundleOf(
                    "article_id" to articleId,
                    "article_name" to articleName,
                    "type" to TYPE_PREVIEW,
                    "picker_mode" to pickerMode
                )
            }
        }

        /**
         * Uses TYPE_CATEGORIES, so showContent first shows the category list and then, because
         * "article_url" is set, hands the URL to the presenter to resolve.
         */
        fun newArticleByUrl(
            articleUrl: String,
            articleName: String? = null
        ) = KbArticleFragment().apply {
            arguments = bundleOf(
                "article_url" to articleUrl,
                "article_name" to articleName,
                "type" to TYPE_CATEGORIES
            )
        }

        private const val TYPE_CATEGORIES = "type_categories"
        private const val TYPE_PREVIEW = "type_preview"

        private const val TAG_CATEGORIES = "HcKbCategoriesFragment"
        private const val TAG_ARTICLE = "HcKbArticleFragment"
        private const val TAG_CATEGORY_DETAILS = "HcKbCategoryDetailsFragment"
        private const val TAG_AUTHENTICATION = "HcKbAuthenticationFragment"

        /**
         * Menu id of the language item; used both in the click dispatcher and by setupToolbarIcon
         * to find the item whose icon it replaces.
         */
        private const val ITEM_LANGUAGE = 500
    }

    interface Listener : BaseFragment.BackHandler
    /**
     * Receives onBack when the menu id 140 is clicked; set in onAttach and cleared in onDetach.
     */
    private var listener: Listener? = null

    /**
     * Throws NullPointerException if touched before onCreateView or after onDestroyView, since
     * _binding is only non-null in between.
     */
    private val binding get() = _binding!!
    private var _binding: FcsFragmentKbArticleBinding? = null

    private val viewModel by viewModel<MainViewModel>()
    /**
     * Koin's inject is lazy, so requireContext() runs on first use, which happens in showContent
     * while the fragment is attached.
     */
    private val presenter by inject<ContextService> { parametersOf(requireContext()) }

    /**
     * Created once, on first use, and passed to the presenter only when an article URL argument
     * exists.
     */
    private val presenterCallback by lazy { createArticleCallback() }

    /**
     * Toolbar title per child fragment tag, written by onTitleUpdated and read by restoreTitle.
     */
    private val titles = mutableMapOf<String, String>()
    /**
     * Toolbar menu color per child fragment tag, written by onColorExtracted and read by
     * restoreToolbarColor.
     */
    private val colors = mutableMapOf<String, Int>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) listener = context
        // Runs after the context check, so when both the activity and the parent fragment
        // implement Listener, the parent wins.
        if (parentFragment is Listener) listener = parentFragment as Listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FcsFragmentKbArticleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the config load whose states arrive in renderConfigState through the observer set
        // up in bindData.
        viewModel.loadConfig()
        setBackPressEnabled(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun setUserVisibleHint(userVisibleHint: Boolean) {
        super.setUserVisibleHint(userVisibleHint)
        if (userVisibleHint) {
            Log.d("asd", userVisibleHint.toString())
        }
    }

    override fun bindViews() {
        // A missing arguments bundle or missing key both give false, so the screen then behaves as
        // not in picker mode.
        val pickerMode = arguments?.getBoolean("picker_mode") ?: false
        binding.hcBrandingView.apply {
            isVisible = viewModel.showBranding()
            setOnClickListener {
                // The powered-by link only opens while the view is fully opaque, so taps on a
                // faded banner are ignored.
                if (it.alpha == 1f) openPoweredByLink(context)
            }
        }

        binding.toolbarView.apply {
            // Uses the name passed to the factory if it is a String, otherwise an empty title
            // until a child reports one.
            title = arguments?.get("article_name") as? String ?: ""
            setHomeButtonVisible(pickerMode)
            if (pickerMode) setHomeIcon(R.drawable.hc_ic_back)
            onHomeClick = {
                activity?.onBackPressed()
            }
            // The language item is only added if the article config already lists more than one
            // language; showContent rebuilds the menu once the config has loaded.
            setupToolbarMenu(this, pickerMode)
            onMenuItemClick = {
                when (it) {
                    // Ids 1 and 200 both reload the open article; 140 forwards back to the
                    // listener; ITEM_LANGUAGE opens the picker; any other id is ignored.
                    1 -> {
                        refreshArticle()
                    }
                    140 -> {
                        listener?.onBack()
                    }
                    200 -> {
                        refreshArticle()
                    }
                    ITEM_LANGUAGE -> {
                        showLocalePicker()
                    }
                }
            }
        }
    }

    override fun clearState() {
        titles.clear()
        colors.clear()
    }

    override fun bindData() {
        viewModel.state.observe(viewLifecycleOwner, ::renderConfigState)
    }

    private fun renderConfigState(state: ArticleState) {
        // Every state other than Loading hides the loader first, so Idle, Loaded and Failed only
        // have that effect.
        if (state !is ArticleState.Loading) binding.placeholder.hide()
        when (state) {
            ArticleState.Loading -> {
                binding.placeholder.setLoading(true)
            }
            ArticleState.Refresh -> {
                refreshFragments()
            }
            is ArticleState.Success -> {
                showScreen()
            }
            ArticleState.Idle, is ArticleState.Loaded, is ArticleState.Failed -> Unit
            is ArticleState.Error -> {
                // NetworkException opens the authentication screen with type 0 and AuthException
                // with type 1; any other error shows the generic message in the placeholder.
                when (state.exception) {
                    is NetworkException -> {
                        onAuthRequired(0)
                    }
                    is AuthException -> {
                        onAuthRequired(1)
                    }
                    else -> {
                        binding.placeholder.showMessage(R.string.hc_error)
                    }
                }
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
        restoreTitle()
        restoreToolbarColor()
        val pickerMode = arguments?.getBoolean("picker_mode") ?: false
        // Unlike bindViews, the home button also appears whenever the child back stack can pop,
        // e.g. after moving from categories into an article.
        binding.toolbarView.setHomeButtonVisible(canPopBackStack() || pickerMode)
    }

    override fun setupTheme() {
        val hcTheme = session.getTheme()
        val bgColor = hcTheme.chatArea.backgroundColor
        binding.apply {
            container.setBackgroundColor(bgColor)
            toolbarView.setTitleGravity(HcToolbarSimple.TitleGravity.START)
            toolbarView.applyTheme(session)
            hcBrandingView.setTheme(hcTheme)
        }
    }

    // Menu sets for the toolbar states 1, 2 and 3
    private fun setupToolbarMenu(toolbar: HcToolbarSimple, pickerMode: Boolean) {
        // True only for two or more languages; a null article or language list counts as zero, so
        // no language item is added. In picker mode every set ends with home instead of close, set
        // 1 stays empty, and set 3 also gets a clear item.
        val hasMultiplePickers = (viewModel.getArticle()?.languages?.size ?: 0) > 1

        if (pickerMode) {
            toolbar.setMenuItems(1, emptyList())
            val popupMenuItems2 = ArrayList<ToolbarMenu>().apply {
                if (hasMultiplePickers) add(ToolbarMenu(ITEM_LANGUAGE, R.drawable.hc_ic_language, isEnabled = false))
                add(ToolbarMenu.home())
            }
            toolbar.setMenuItems(2, popupMenuItems2, false)
            val popupMenuItems = ArrayList<ToolbarMenu>().apply {
                if (hasMultiplePickers) add(ToolbarMenu(ITEM_LANGUAGE, R.drawable.hc_ic_language, isEnabled = false))
                add(ToolbarMenu.clear())
                add(ToolbarMenu.home())
            }
            toolbar.setMenuItems(3, popupMenuItems)
        } else {
            toolbar.addMenuItem(1, ToolbarMenu.close())
            val popupMenuItems2 = ArrayList<ToolbarMenu>().apply {
                if (hasMultiplePickers) add(ToolbarMenu(ITEM_LANGUAGE, R.drawable.hc_ic_language, isEnabled = false))
                add(ToolbarMenu.close())
            }
            toolbar.setMenuItems(2, popupMenuItems2, false)
            val popupMenuItems = ArrayList<ToolbarMenu>().apply {
                if (hasMultiplePickers) add(ToolbarMenu(ITEM_LANGUAGE, R.drawable.hc_ic_language, isEnabled = false))
                add(ToolbarMenu.clear())
                add(ToolbarMenu.close())
            }
            toolbar.setMenuItems(3, popupMenuItems)
        }
    }

    private fun createArticleCallback() = object : ContextService.Listener {
        override fun onLoading() {
            // Shows the loader while the presenter resolves the URL; onArticleOpen and onUrlParsed
            // both hide it again.
            binding.placeholder.setLoading(true)
        }

        override fun onArticleOpen(articleId: Int) {
            showArticle(articleId)
            binding.placeholder.hide()
        }

        override fun onUrlParsed(url: String, e: Exception): Boolean {
            binding.placeholder.hide()

            val pickMode = arguments
            // A URL equal to the one this screen was opened with is not reopened outside the app;
            // any other parsed URL is handed to openUrl. The method returns true in both cases.
            if (url != pickMode?.getString("article_url")) {
                context?.openUrl(url)
            }

            return true
        }
    }

    override fun openArticleByUrl(articleUrl: String) {
    }

    override fun setLanguage(code: String) {
        viewModel.applyCode(code)
    }

    override fun openCategory(item: KbCategory) {
        // Passes the category's article count as the levels value and no topic, while openSection
        // passes -1 and the section slug.
        showCategoryDetails(item.id, item.articles.size, null)
    }

    override fun onScrolled(dy: Float) {
        if (viewModel.showBranding()) {
            // With branding enabled, the banner shows only past a 0.95 scroll value, e.g. 0.96
            // shows it and 0.9 hides it.
            binding.hcBrandingView.isVisible = dy > 0.95f
        }
    }

    override fun openArticle(articleId: Int) {
        showArticle(articleId)
    }

    override fun onTitleUpdated(title: String) {
        binding.toolbarView.apply {
            setTitleNoAnim(title)
            setHomeButtonVisible(canPopBackStack())
        }
        // Stored under the tag of the child on top at the time of the call, so returning to that
        // child later restores this title.
        titles[childFragmentManager.topTagOrEmpty] = title
    }

    override fun onAuthRequired(type: Int) {
        // Replaces whatever child is showing with the authentication screen on the back stack,
        // using a fade instead of the slide used for articles and categories.
        childFragmentManager.replaceWithBackStack(
            R.id.container,
            KbAuthenticationFragment.newInstance(type),
            TAG_AUTHENTICATION,
            R.anim.hc_fade,
            R.anim.hc_fade
        )
        postSyncBackPress()
    }

    override fun onColorExtracted(color: Int) {
        binding.toolbarView.showMenu(color)
        // Saved per top child tag so restoreToolbarColor can reapply it on onVisible.
        colors[childFragmentManager.topTagOrEmpty] = color
    }

    override fun onAuthSuccess() {
        // Reloading the config sends new states through renderConfigState, which rebuilds the
        // content once it reaches Success.
        viewModel.loadConfig()
    }

    override fun postSyncBackPress() {
        super.postSyncBackPress()
        // When an authentication child is found, the config is reloaded and all children are
        // cleared so the next Success state can rebuild the content.
        if (childFragmentManager.findByTag(TAG_AUTHENTICATION) as KbAuthenticationFragment? != null) {
            viewModel.loadConfig()
            childFragmentManager.clearAllFragments()
        }
    }

    override fun openSection(item: KbSection) {
        showCategoryDetails(item.id, -1, item.slug)
    }

    fun popToRoot() {
        val fragments = childFragmentManager.fragments
        // Starts at index 1 so the first child stays; e.g. with three children this pops twice and
        // drops the saved title and color of the children at indexes 1 and 2.
        for (i in 1 until fragments.size) {
            val fragment = fragments[i]
            childFragmentManager.popBackStack()
            colors.remove(fragment.tag)
            titles.remove(fragment.tag)
        }
        onColorExtracted(2)
        postSyncBackPress()
        binding.toolbarView.apply {
            // The root title is the article header text, or empty when no article config is
            // loaded.
            title = viewModel.getArticle()?.headerText ?: ""
            setHomeButtonVisible(false)
            setTitleGravity(HcToolbarSimple.TitleGravity.START)
        }
    }

    private fun refreshArticle() {
        // Only an ArticleFragment registered under TAG_ARTICLE is retried; if none is present the
        // menu click does nothing.
        val fragment = childFragmentManager.findByTag(TAG_ARTICLE) as ArticleFragment?
        fragment?.retryLoad()
    }

    private fun showArticle(articleId: Int) {
        childFragmentManager.replaceWithBackStack(
            R.id.container,
            ArticleFragment.newInstance(articleId),
            TAG_ARTICLE,
            R.anim.hc_slide_in,
            R.anim.hc_slide_out
        )
        postSyncBackPress()
    }

    private fun showCategories(title: String?) {
        childFragmentManager.replaceWithBackStack(
            R.id.container,
            CategoriesFragment.newInstance(title),
            TAG_CATEGORIES
        )
        postSyncBackPress()
    }

    private fun showCategoryDetails(categoryId: Int, levels: Int, topic: String?) {
        childFragmentManager.replaceWithBackStack(
            R.id.container,
            KbCategoryDetailsFragment.newInstance(categoryId, levels, topic),
            TAG_CATEGORY_DETAILS,
            R.anim.hc_slide_in,
            R.anim.hc_slide_out
        )
        postSyncBackPress()
    }

    private fun showLocalePicker() {
        KbLocalePickerDialog(
            session,
            viewModel.getArticle()?.languages ?: emptyList(),
            viewModel.getCurrentSource(),
            { code -> setLanguage(code) }
        ).show(childFragmentManager, "KbLocalePickerDialog")
    }

    private fun restoreTitle() {
        binding.toolbarView.title = titles[childFragmentManager.topTagOrEmpty] ?: ""
    }

    private fun restoreToolbarColor() {
        binding.toolbarView.showMenu(colors[childFragmentManager.topTagOrEmpty] ?: -1)
    }

    private fun refreshFragments() {
        // Rebuilds the locale icon, then calls onShown only on fragments that are
        // ShownListener. Other children are skipped.
        setupToolbarIcon()
        // Iterates the children currently attached to childFragmentManager, whatever their tag.
        childFragmentManager.fragments.forEach {
            val fragment = it as? ShownListener
            fragment?.onShown()
        }
    }

    private fun showScreen() {
        showContent()
        setupToolbarIcon()
    }

    private fun showContent() {
        val pickerMode = arguments?.getBoolean("picker_mode") ?: false
        setupToolbarMenu(binding.toolbarView, pickerMode)
        // A missing or non-String type defaults to the category list.
        when (arguments?.get("type") as? String ?: TYPE_CATEGORIES) {
            TYPE_CATEGORIES -> {
                showCategories(viewModel.getArticle()?.headerText)
                val articleUrl = arguments?.getString("article_url")
                if (articleUrl != null) {
                    presenter.setListener(presenterCallback)
                    // Observation is bound to the view lifecycle, so callbacks stop when the view
                    // is destroyed, before binding is cleared.
                    presenter.observeUrl(viewLifecycleOwner, articleUrl)
                }
            }
            TYPE_PREVIEW -> {
                // Shows the article from the arguments, or id -1 if none was given.
                showArticle(arguments?.get("article_id") as? Int ?: -1)
            }
        }
    }

    // Round language icon: locale code on the toolbar color with a contrasting border
    private fun setupToolbarIcon() {
        // Icon size of 22dp in pixels; the locale text is drawn at size / 2.5, e.g. 55px gives
        // 22px text.
        val size = requireContext().dpToPx(22)
        val localeCode = viewModel.getCurrentSource().uppercase()

        // Uses the session's main color if one is set, otherwise the toolbar background color from
        // the theme; the text and border use the contrast color of that choice.
        val backgroundColor = if (session.hasMainColor()) {
            session.getMainColor()
        } else {
            session.getColor("toolbarArea.backgroundColor")
        }
        val textColor = session.getContrastColor(backgroundColor)

        val borderDrawable = ShapeDrawableBuilder()
            .size(size)
            .oval()
            .strokeWidth(requireContext().dpToPx(1))
            .strokeColor(textColor)
            .strokeColorPressed(textColor)
            .padding(requireContext().dpToPx(4))
            .build()

        val avatarBuilder = com.goodayapps.widget.AvatarDrawable.Builder()
        avatarBuilder.size(size)
        avatarBuilder.backgroundColor(backgroundColor)
        avatarBuilder.volumetricType(com.goodayapps.widget.AvatarDrawable.VolumetricType.NONE)
        val textBuilder = com.goodayapps.widget.AvatarDrawable.TextBuilder()
        textBuilder.textSize(size / 2.5f)
        textBuilder.text(localeCode)
        textBuilder.textColor(textColor)
        textBuilder.typeface(ResourcesCompat.getFont(requireContext(), R.font.hc_main_font))
        avatarBuilder.text(textBuilder.build())
        val textDrawable = avatarBuilder.build()

        // The text disc is added first and the border second, so the border is drawn on top; the
        // layered result is then wrapped once more before it replaces the ITEM_LANGUAGE icon.
        val finalDrawable = LayerListBuilder().add(textDrawable).add(borderDrawable).build()
        val maskedDrawable = ShapeDrawableBuilder().baseDrawable(finalDrawable).build()

        binding.toolbarView.setMenuIcon(ITEM_LANGUAGE, maskedDrawable)
    }
}
