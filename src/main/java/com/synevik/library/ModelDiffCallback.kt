/*
 * Diffs two chat lists for DiffUtil. Items count as the same row when their ids match, and as
 * unchanged when they are equal under ==.
 */
package com.synevik.library

import androidx.recyclerview.widget.DiffUtil

class ModelDiffCallback(
    private val oldList: List<ChatInfo>,
    private val newList: List<ChatInfo>
) : DiffUtil.Callback() {
    class ChangePayload(oldItem: ChatInfo, newItem: ChatInfo)

    /**
     * Matching by id lets a chat that changed other fields be treated as an update rather than a
     * removal and insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem.id == newItem.id
    }

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    /**
     * DiffUtil calls this only for pairs that share an id but differ in content. A ChangePayload
     * is built for each such pair.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return ChangePayload(oldItem, newItem)
    }
}
