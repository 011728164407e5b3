package com.synevik.library;

import com.obmenix.dekraopelapp.R;

/**
 * The views ItemRowBinding and TextViewItemBinding look up in their layouts.
 */
final class ViewIds {
    static final int rowText = R.id.text_view;
    static final int rowButton = R.id.image_button;
    /**
     * Same id as rowText, under a second name.
     */
    static final int text_view = R.id.text_view;

    private ViewIds() {
    }
}
