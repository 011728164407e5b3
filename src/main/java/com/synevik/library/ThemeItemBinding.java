/*
 * Binds the theme_item layout: a CardView root holding a TextView with id text_view. inflate
 * creates the layout and passes it to bind, which finds the child and wraps both views.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binds the views of the theme_item layout: a card holding a text. */
public final class ThemeItemBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textView;

  private ThemeItemBinding(@NonNull CardView root, @NonNull TextView textView) {
    this.root = root;
    // cardView is the root itself, exposed under its layout id's name.
    this.cardView = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with attachToRoot false and added by hand, so the returned view is the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeItemBinding bind(@NonNull View rootView) {
    TextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
    if (textView == null) {
      // A layout without text_view fails here, naming the missing resource.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.text_view)));
    }
    // The cast requires the root to be a CardView.
    return new ThemeItemBinding((CardView) rootView, textView);
  }
}
