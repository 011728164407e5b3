package com.synevik.library

/** A row of a category's details in CardListAdapter: a section's header (0) or an article (2), with its id. */
class KbCategoryModel(
    val id: Int,
    private val type: Int,
    private val title: String?,
    private val description: String? = null,
    private val sectionId: Int = -1,
    private val first: Boolean = false,
    private val last: Boolean = false,
) : CardListItem {
    /**
     * The view type is type as given (0 header, 2 article); rows are never grouped, so the group
     * id is -1 and the count 0.
     */
    override fun viewType() = type
    override fun title() = title
    override fun description() = description
    override fun sectionId() = sectionId
    override fun groupId() = -1
    override fun isGrouped() = false
    override fun count() = 0
    override fun isFirst() = first
    override fun isLast() = last
}
