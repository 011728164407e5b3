package com.synevik.library

import androidx.core.os.bundleOf

/** A section's articles (or a search's, with the query); its host opens the item chosen. */
class KbSectionFragment : BaseFragment() {

    companion object {
        /**
         * Search results reuse this screen: the query, which may be null, goes in the arguments
         * beside the section and category ids.
         */
        fun newInstance(sectionId: Int, categoryId: Int, query: String?) = KbSectionFragment().apply {
            arguments = bundleOf("section_id" to sectionId, "category_id" to categoryId, "query" to query)
        }
    }

    interface Listener {
        fun onSearchItemClicked(item: KbSearchItem)
        fun onSectionClicked(item: KbSection)
    }

    override fun bindViews() = Unit

    override fun bindData() = Unit
}
