/*
 * Marker interface with no methods, typed by a View subclass.
 */
package com.synevik.library;

import android.view.View;

public interface TypedViewHolder<T extends View> {
}
