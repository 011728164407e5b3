package com.synevik.library

import androidx.recyclerview.widget.RecyclerView

/** Keeps the rows its provider names stuck to the top of the list. */
class StickyItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Answers, per list position, whether that row stays stuck at the top.
     */
    interface StickyItemProvider {
        fun isStickyItem(position: Int): Boolean
    }
}
