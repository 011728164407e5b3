/*
 * Binds the connected_dms_item layout, a FrameLayout root holding one AppCompatTextView, to typed
 * fields. inflate always inflates unattached, adds the root to parent only on request, then passes
 * it to bind, which looks up the text view and throws when it is missing.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConnectedDmsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * The same view as rootLayout, since bind casts the root itself into this field.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatTextView textView;

  private ConnectedDmsItemBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout frameContainer, @NonNull AppCompatTextView textView) {
    this.rootLayout = rootLayout;
    this.frameContainer = frameContainer;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ConnectedDmsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(LayoutResources.connected_dms_item, parent, false);
    if (attachToRoot) {
      // parent must be non-null when attachToRoot is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectedDmsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout frameContainer = (FrameLayout) rootView;

      id = IdResources.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      // A missing text view breaks out of the labeled block to the exception, whose message names
      // the absent resource id.
      if (textView == null) {
        break missingId;
      }

      return new ConnectedDmsItemBinding((FrameLayout) rootView, frameContainer, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
