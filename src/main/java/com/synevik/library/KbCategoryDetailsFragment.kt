package com.synevik.library

import androidx.core.os.bundleOf

/**
 * A category's (or, with levels -1 and a topic, a section's) articles; its host opens the
 * article or section chosen.
 */
class KbCategoryDetailsFragment : BaseFragment() {

    companion object {
        fun newInstance(categoryId: Int, levels: Int, topic: String?) = KbCategoryDetailsFragment().apply {
            arguments = bundleOf("category_id" to categoryId, "levels" to levels, "topic" to topic)
        }
    }

    interface Listener : ToolbarController {
        fun openArticle(articleId: Int)
        fun openSection(item: KbSection)
    }

    override fun bindViews() = Unit

    override fun bindData() = Unit
}
