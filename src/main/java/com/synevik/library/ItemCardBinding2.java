/*
 * Ties a card item layout to typed fields: bind() finds the title text, subtitle text and card
 * view under a FrameLayout root and keeps them for direct use, while getRoot() returns that root.
 */
package com.synevik.library;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView;

public final class ItemCardBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HcOptRoundCardView cardView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView titleView;

  private ItemCardBinding2(@NonNull FrameLayout rootView, @NonNull AppCompatTextView
      titleView, @NonNull AppCompatTextView subtitleView,
      @NonNull HcOptRoundCardView cardView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding2 bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order title, subtitle, card, and id holds the id of the lookup in
    // progress, so leaving the block at the first missing view lets the code after it name exactly
    // that id; a layout lacking the subtitle, for example, fails with the subtitle's resource
    // name.
    missingId: {
      id = IdResources.titleId;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = IdResources.subtitleId;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = IdResources.cardId;
      HcOptRoundCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root must really be a FrameLayout, otherwise this cast throws ClassCastException.
      return new ItemCardBinding2((FrameLayout) rootView, titleView, subtitleView, cardView
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
