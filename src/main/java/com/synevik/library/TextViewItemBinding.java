/*
 * View binding for a layout with a text view child. inflate adds the layout to the given parent
 * and then binds against that parent. bind looks up the text view by id and throws if it is
 * absent.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextViewItemBinding implements ViewBinding {

	@NonNull
	private final View rootView;

	@NonNull
	public final AppCompatTextView textView;

	private TextViewItemBinding(@NonNull View rootView,
			@NonNull AppCompatTextView textView) {
		this.rootView = rootView;
		this.textView = textView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static TextViewItemBinding inflate(@NonNull LayoutInflater inflater,
			@NonNull ViewGroup parent) {
		if (parent == null) {
			throw new NullPointerException("parent");
		}
		// Because the layout is attached to parent, parent itself becomes the binding's root
		// rather than the inflated view.
		inflater.inflate(LayoutIds.text_view_item, parent);
		return bind(parent);
	}

	@NonNull
	public static TextViewItemBinding bind(@NonNull View rootView) {

		int id;

		id = ViewIds.text_view;
		AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
		if (textView == null) {
			// The exception message names the missing view by its resource name, taken from the
			// root view's resources.
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}

		return new TextViewItemBinding(rootView, textView);
	}
}
