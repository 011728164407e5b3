/*
 * Lists a knowledge-base category's rows in a RecyclerView. bindViews hides the search field and
 * sets up the list and its clicks. bindData observes the view model's rows and load state and asks
 * it to load the category whose id came in the arguments. The binding lives from onCreateView to
 * onDestroyView, and the observers reach it through null checks.
 */
package com.synevik.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A category's (or, with levels -1 and a topic, a section's) articles; its host opens the
 * article or section chosen.
 */
class KbCategoryDetailsFragment : BaseFragment() {

    companion object {
        /**
         * The arguments are a Bundle, so they outlive recreation of the fragment.
         */
        fun newInstance(categoryId: Int, levels: Int, topic: String?) = KbCategoryDetailsFragment().apply {
            arguments = bundleOf("category_id" to categoryId, "levels" to levels, "topic" to topic)
        }
    }

    interface Listener : ToolbarController {
        fun openArticle(articleId: Int)
        fun openSection(item: KbSection)
    }

    private val viewModel: CategoryDetailsViewModel by viewModel()
    private var binding: FragmentKbCategoriesBinding? = null
    /**
     * Read on every click; when the parent fragment doesn't implement Listener this is null and
     * clicks do nothing.
     */
    private val listener get() = parentFragment as? Listener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentKbCategoriesBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun bindViews() {
        val binding = binding ?: return
        // The layout is the one the categories screen shares, and this screen has no search.
        binding.searchField.isVisible = false
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = CardListAdapter(requireContext(), false, session.cardTitleDescriptionTheme,
            object : CardListAdapter.ItemClickListener {
                override fun onItemClick(item: CardListItem) {
                    // Only article rows (view type 2) open; section headers (0) and any other rows
                    // ignore the click.
                    if (item is KbCategoryModel && item.viewType() == 2) listener?.openArticle(item.id)
                }
            })
    }

    override fun bindData() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed.
        viewModel.categories.observe(viewLifecycleOwner) { rows ->
            (binding?.recyclerView?.adapter as? CardListAdapter)?.submitItems(rows)
        }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            val placeholder = binding?.placeholder ?: return@observe
            // The placeholder shows loading only for the Loading state, and an Error state adds
            // the load-error message.
            placeholder.setLoading(state is CategoryDetailsState.Loading)
            if (state is CategoryDetailsState.Error) placeholder.showMessage(Constants.loadErrorMessage)
        }
        viewModel.loadCategoryDetails(requireArguments().getInt("category_id"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed views be collected while the fragment itself
        // lives on.
        binding = null
    }
}
