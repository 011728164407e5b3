package com.synevik.library

/**
 * One row of the knowledge base's card list: a header (0), a card (1), an article (2) or the
 * toggle of a hidden group (3). Grouped rows stay hidden under their group id until the toggle
 * expands them.
 */
interface CardListItem {
    /**
     * Returns one of the four row kinds above, 0 to 3.
     */
    fun viewType(): Int
    fun title(): String?
    fun description(): String?
    fun sectionId(): Int
    fun groupId(): Int
    fun isGrouped(): Boolean
    /** The number of rows hidden in the group. */
    fun count(): Int
    fun isFirst(): Boolean
    fun isLast(): Boolean
}
