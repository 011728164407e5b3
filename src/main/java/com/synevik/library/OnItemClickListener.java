package com.synevik.library;

import android.view.View;

/**
 * Told which item of a list was tapped, at which position and on which view.
 */
public interface OnItemClickListener<T> {
    /**
     * view may be null: the plate picker passes none.
     */
    void onItemClick(T item, int position, View view);
}
