/*
 * Supplies DiffUtil with two message lists. Identity comes from isSameItem and content equality
 * from ==, so whether a row is redrawn depends on Message's equals.
 */
package com.synevik.library

import androidx.recyclerview.widget.DiffUtil

class MessagesDiffCallback(private val oldList: List<Message>, private val newList: List<Message>) :
    DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].isSameItem(newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]

}
