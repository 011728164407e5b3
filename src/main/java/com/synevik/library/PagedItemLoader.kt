/*
 * Contract for suspending, offset-and-limit paged loading that receives a suspending factory for
 * RecyclerView view holders.
 */
package com.synevik.library

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface PagedItemLoader {

    suspend fun loadItems(
        offset: Int,
        limit: Int,
        createHolder: suspend (ViewGroup, Int) -> RecyclerView.ViewHolder
    )
}
