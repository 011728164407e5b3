/*
 * Binds the card item layout: bind casts the given root to the rounded card view, looks up the
 * divider and label children by id, and returns a binding that holds all of them, with the root
 * serving as both the root and the card field.
 */
package com.synevik.library;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView;

public final class ItemCardBinding implements ViewBinding {

  @NonNull private final HcOptRoundCardView rootView;

  @NonNull public final HcOptRoundCardView card;

  @NonNull public final View divider;

  @NonNull public final AppCompatTextView label;

  private ItemCardBinding(
      @NonNull HcOptRoundCardView rootView,
      @NonNull HcOptRoundCardView card,
      @NonNull View divider,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.card = card;
    this.divider = divider;
    this.label = label;
  }

  @Override
  @NonNull
  public HcOptRoundCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the labeled block leaves the
    // id of the missing view for the error message.
    missingId: {
      // The cast throws ClassCastException if the root is not a rounded card view.
      final HcOptRoundCardView card = (HcOptRoundCardView) rootView;
      id = IdResources.divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = IdResources.label;
      final AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemCardBinding((HcOptRoundCardView) rootView, card, divider, label);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
