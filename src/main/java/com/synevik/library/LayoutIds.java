package com.synevik.library;

import com.obmenix.dekraopelapp.R;

/**
 * The layouts ItemRowBinding and TextViewItemBinding inflate.
 */
final class LayoutIds {
    /**
     * Plain aliases of the layout ids; change them here and both bindings follow.
     */
    static final int itemRow = R.layout.item_row;
    static final int text_view_item = R.layout.text_view_item;

    private LayoutIds() {
    }
}
