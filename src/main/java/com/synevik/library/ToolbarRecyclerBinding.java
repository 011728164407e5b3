/*
 * View binding for the toolbar_recycler layout. inflate creates the view tree, and bind resolves
 * nine child views by ID, failing on the first absent one, then wraps them with the root
 * FrameLayout. Every field is final and set once by the private constructor, and root and
 * container are the same FrameLayout object.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevik.library.utils.views.kb_toolbar.HcToolbarSimple;
import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView;
import com.synevik.library.utils.views.placeholder.HcPlaceholderView;

public final class ToolbarRecyclerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Filled from the view with ID recycler_view.
   */
  @NonNull
  public final RecyclerView chatsList;

  /**
   * Passed as the constructor's last argument, though it is declared second among the fields.
   */
  @NonNull
  public final TextView newChatsIndicator;

  /**
   * Never looked up: this is the root view cast to FrameLayout, the same object as root.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HcOptRoundCardView optRoundCard;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final HcPlaceholderView placeholder;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final HcToolbarSimple toolbar;

  /**
   * Parameter order follows the call in bind, not the field order: recyclerView feeds chatsList
   * and newChatsIndicator comes last. Because textView and newChatsIndicator are both TextView,
   * and container and frame are both FrameLayout, reordering either side would still compile while
   * swapping views.
   */
  private ToolbarRecyclerBinding(@NonNull FrameLayout root, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout container, @NonNull HcOptRoundCardView optRoundCard,
      @NonNull AppCompatImageView imageView, @NonNull TextView textView,
      @NonNull FrameLayout frame, @NonNull HcPlaceholderView placeholder,
      @NonNull LinearLayout linearLayout, @NonNull HcToolbarSimple toolbar,
      @NonNull TextView newChatsIndicator) {
    this.root = root;
    this.chatsList = recyclerView;
    this.newChatsIndicator = newChatsIndicator;
    this.container = container;
    this.optRoundCard = optRoundCard;
    this.imageView = imageView;
    this.textView = textView;
    this.frame = frame;
    this.placeholder = placeholder;
    this.linearLayout = linearLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root that bind expects; it is added to
    // parent by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a miss it still names the absent view. Lookups run in
    // a fixed order, from recycler_view first to new_chats_indicator last.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view error.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.opt_round_card;
      HcOptRoundCardView optRoundCard = ViewBindings.findChildViewById(rootView, id);
      if (optRoundCard == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.placeholder;
      HcPlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      HcToolbarSimple toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.new_chats_indicator;
      TextView newChatsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (newChatsIndicator == null) {
        break missingId;
      }

      return new ToolbarRecyclerBinding((FrameLayout) rootView, recyclerView, container,
          optRoundCard, imageView, textView, frame, placeholder, linearLayout, toolbar,
          newChatsIndicator);
    }
    // For example, if frame is absent, the message ends with frame's full resource name, and
    // placeholder, linear_layout, toolbar and new_chats_indicator are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
