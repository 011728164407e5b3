package com.synevik.library

import com.synevik.library.core.models.user.HCUser

/**
 * Exposes selection state, an optional index and the current user; resetIndex is shorthand for
 * setIndex(null).
 */
interface CustomerRepository {

    var text: String

    var title: String

    var isVisible: Boolean

    var tag: Int?

    val index: Int?

    val selection: Pair<Int, Boolean>

    val count: Int

    var user: HCUser?

    /**
     * Resets the index of the [CustomerRepository].
     */
    fun resetIndex() = setIndex(null)

    /**
     * Sets the index of the [CustomerRepository].
     */
    fun setIndex(index: Int?)

    /**
     * Clears the [CustomerRepository].
     */
    fun clear(loading: Boolean = false)

    fun setTitle(title: Int)

    fun show()

    fun dismiss()
}
