/*
 * Shows knowledge-base categories in a list and swaps to search results while the search field
 * holds text, reporting taps, titles, scrolling and errors to a host Listener. The view model
 * drives it through three LiveData streams observed with the view's lifecycle: categories feed one
 * adapter, search results another, and load state drives the placeholder. A lazily built
 * ListController owns the RecyclerView and both adapters, and is dropped with the view so the next
 * view gets a fresh one. Showing the fragment reloads categories at once if the list is ready,
 * otherwise marks a reload for the next time the search empties.
 */
package com.synevik.library

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class CategoriesFragment : BaseFragment(), ShownListener {

    /**
     * Host callbacks, set in onAttach and cleared in onDetach, so every call goes through ?. and
     * is skipped while detached.
     */
    private var listener: Listener? = null

    private val viewModel: HcKbCategoriesViewModel by viewModel()

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws if read outside that
     * window, for example from a late callback.
     */
    private var binding: FragmentKbCategoriesBinding? = null
    private val getBinding get() = binding!!

    /**
     * Set by onShown when the list was not ready; refreshContent then reloads from the view model
     * instead of only redrawing.
     */
    private var needsReload: Boolean = false

    /**
     * Built on first use with requireContext(), so first access must come after attach; each
     * footer flag is the connection state at that moment and is not updated later.
     */
    private val categoriesAdapter by lazy { createCategoriesAdapter() }
    private val searchAdapter by lazy { createSearchAdapter() }
    /**
     * Cache behind listController; the getter builds a controller over the current RecyclerView
     * and both adapters on the first read after each view creation, since onDestroyView resets
     * this to null.
     */
    private var listControllerHolder: ListController? = null
    private val listController: ListController
        get() = listControllerHolder ?: ListController(
            getBinding.recyclerView,
            session.cardTitleDescriptionTheme,
            categoriesAdapter,
            searchAdapter
        ).also { listControllerHolder = it }

    /**
     * Host contract for navigation: a category tap, or a section, category or article tap in
     * search results, ends in one of these three calls.
     */
    interface Listener : ToolbarController {
        fun openSection(item: KbSection)
        fun openCategory(item: KbCategory)
        fun openArticle(articleId: Int)
    }

    /**
     * Category taps go straight to the host; no selection is kept here.
     */
    private fun createCategoriesAdapter(): CategoryAdapter {
        return CategoryAdapter(
            context = requireContext(),
            showFooterSpacing = viewModel.isConnected(),
            theme = session.cardTitleDescriptionTheme,
            listener = object : CategoryAdapter.CategoryClickListener {
                override fun onItemClick(category: KbCategory) {
                    listener?.openCategory(category)
                }
            }
        )
    }

    /**
     * Search taps go through handleSearchItemClick, which hides the keyboard before navigating.
     */
    private fun createSearchAdapter(): CardListAdapter2 {
        return CardListAdapter2(
            context = requireContext(),
            hasFooter = viewModel.isConnected(),
            theme = session.cardTitleDescriptionTheme,
            listener = object : CardListAdapter2.OnItemClickListener {
                override fun onItemClick(item: ListEntry) {
                    handleSearchItemClick(item)
                }
            }
        )
    }

    /**
     * Replaces the category rows, then asks the controller to refresh the list.
     */
    private fun showCategories(items: List<KbCategory>) {
        val binding = getBinding
        categoriesAdapter.setItems(items)
        listController.refresh()
    }

    /**
     * An empty result shows the nothing-found placeholder but still submits the empty list, so the
     * adapter receives it as well.
     */
    private fun showSearchResults(items: List<KbSearchItem>) {
        val binding = getBinding
        if (items.isEmpty()) {
            binding.placeholder.showTitles(
                title = Constants.searchEmptyTitle,
                subtitle = Constants.searchEmptyDescription,
                icon = DrawableIds.searchEmptyIcon
            )
        }
        searchAdapter.submitItems(items)
        listController.notifyItemsChanged()
    }

    /**
     * Every state other than Loading first hides the placeholder. A missing connection reports
     * onAuthRequired(0), a server failure onAuthRequired(1), any other error shows the generic
     * load message in the placeholder, and remaining states change nothing further.
     */
    private fun handleState(state: CategoriesViewState) {
        if (state !is CategoriesViewState.Loading) {
            getBinding.placeholder.hide()
        }
        when (state) {
            is CategoriesViewState.Loading -> {
                getBinding.placeholder.setLoading(true)
            }
            is CategoriesViewState.Error -> {
                val exception = state.exception
                when {
                    exception is NoConnectionException -> {
                        listener?.onAuthRequired(0)
                    }
                    exception is ServerException -> {
                        listener?.onAuthRequired(1)
                    }
                    else -> {
                        with(getBinding.placeholder) {
                            showMessage(Constants.loadErrorMessage)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * The keyboard is hidden and the field unfocused before navigating, so the next screen does
     * not open with the input active; entries that are not a section, category or article are
     * ignored.
     */
    private fun handleSearchItemClick(item: ListEntry) {
        context?.let { ChatContextUtils.hideKeyboard(it) }
        getBinding.searchField.clearFocus()
        when (item) {
            is KbSearchItem.Section -> listener?.openSection(item.section)
            is KbSearchItem.Category -> listener?.openCategory(item.category)
            is KbSearchItem.Article -> listener?.openArticle(item.article.id)
            else -> {}
        }
    }

    /**
     * Runs when the query becomes empty or is cleared: reloads through the view model if onShown
     * asked for it, otherwise refreshes the list over the existing categories and hides the
     * placeholder left from searching.
     */
    private fun refreshContent() {
        if (needsReload) {
            viewModel.loadCategories()
        } else {
            listController.refresh()
            getBinding.placeholder.hide()
        }
        context?.let { ChatContextUtils.hideKeyboard(it) }
    }

    override fun bindViews() {
        val context = requireContext()

        // Title comes from the arguments set by newInstance; a missing or null title becomes an
        // empty string.
        val title = arguments?.getString("title") ?: ""
        listener?.onTitleUpdated(title)
        listener?.onColorExtracted(2)

        with(getBinding) {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                // Touching the list hides the keyboard; returning false leaves the touch to the
                // RecyclerView so scrolling still works.
                setOnTouchListener { _, _ ->
                    ChatContextUtils.hideKeyboard(requireContext())
                    false
                }
                addProgressListener { offset ->
                    listener?.onScrolled(offset)
                }
            }

            searchField.apply {
                setIconLeft(DrawableIds.searchIcon)
                // Every text change either searches (non-empty) or falls back to the category list
                // (null or empty); deleting the last character of "ab" therefore calls
                // refreshContent.
                afterTextChangedListener = { text ->
                    if (!StringUtils2.isNullOrEmpty(text)) {
                        viewModel.search(text)
                    } else {
                        refreshContent()
                    }
                }
                // Done on the keyboard only hides it and consumes the action; other actions fall
                // through to default handling.
                editorActionListener = TextView.OnEditorActionListener { _, action, _ ->
                    if (action == EditorInfo.IME_ACTION_DONE) {
                        ChatContextUtils.hideKeyboard(context)
                        true
                    } else {
                        false
                    }
                }
                onInputClickListener = {

                }
                onFocusChangedListener = {

                }
                onClearIconClick = {
                    refreshContent()
                }

                attachToRecyclerView(recyclerView)
            }
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop with the view and are registered
     * afresh for each new view, matching the binding's lifetime.
     */
    override fun onBeforeViewsBound() {
        viewModel.categories.observe(viewLifecycleOwner) { items ->
            showCategories(items)
        }
        viewModel.articles.observe(viewLifecycleOwner) { items ->
            showSearchResults(items)
        }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
    }

    override fun bindData() {
        val theme = session.theme

        // Text and hint colors derive from the message area background; the hint uses the same
        // color at 60% alpha.
        val primaryTextColor = session.getColor("messageArea.backgroundColor").let { color ->
            TextColors.getSecondaryTextColor(color)
        }
        val secondaryTextColor = theme.messageArea.backgroundColor.let { color ->
            TextColors.getPrimaryTextColor(color)
        }
        val viewBackgroundColor = theme.chatArea.backgroundColor
        // A transparent input setting forces a white field; otherwise the field matches the
        // toolbar background.
        val inputBackgroundColor = if (session.isInputTransparent()) {
            Color.WHITE
        } else {
            theme.toolbarArea.backgroundColor
        }

        with(getBinding) {
            background.setBackgroundColor(viewBackgroundColor)
            placeholder.applyTheme(session)
            searchField.apply {
                setIconTint(secondaryTextColor)
                setIconClearTint(secondaryTextColor)
                setTextColor(primaryTextColor)
                setHintColor(primaryTextColor.withAlpha(0.6f))
                setInputBackgroundColor(inputBackgroundColor)
            }
        }
    }

    /**
     * If both the host and the parent fragment implement Listener, the parent fragment wins
     * because it is assigned second.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) {
            listener = context
        }
        if (parentFragment is Listener) {
            listener = parentFragment as Listener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentKbCategoriesBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; the fragment may outlive its view, and a search report
        // still pending in the field reaches it no more.
        listControllerHolder = null
        binding?.searchField?.afterTextChangedListener = null
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view starts a category load; results arrive through the observers registered in
        // onBeforeViewsBound.
        viewModel.loadCategories()
    }

    /**
     * Before the controller is ready the reload is deferred to the next refreshContent; reading
     * listController here builds it if needed, which requires a live binding.
     */
    override fun onShown() {
        if (listController.isReady()) {
            viewModel.loadCategories()
        } else {
            needsReload = true
        }
    }

    companion object {
        /**
         * Passes the title that bindViews reads; a null title is stored as null and read back as
         * empty.
         */
        fun newInstance(title: String?): CategoriesFragment {
            return CategoriesFragment().apply {
                arguments = bundleOf("title" to title)
            }
        }
    }
}
