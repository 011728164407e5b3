package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevik.library.utils.views.additional_chat_container.AdditionalChatContainer;
import com.synevik.library.utils.views.additional_chat_container.UnderKeyboardAdditionalChatContainer;
import com.synevik.library.utils.views.debug.DebugView;
import com.synevik.library.utils.views.input.HcInputView;
import com.synevik.library.utils.views.kb_toolbar.HcToolbarSimple;

/**
 * Binds the views of the chat layout: the toolbar, the messages list, the debug panel, the panel
 * above the input, the input and the panel in place of the keyboard.
 */
public final class ChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final HcToolbarSimple toolbar;

  @NonNull
  public final RecyclerView messagesList;

  @NonNull
  public final HcInputView inputView;

  @NonNull
  public final DebugView debugView;

  @NonNull
  public final AdditionalChatContainer additionalChatContainer;

  @NonNull
  public final UnderKeyboardAdditionalChatContainer underKeyboardContainer;

  private ChatBinding(@NonNull LinearLayout root, @NonNull HcToolbarSimple toolbar,
      @NonNull RecyclerView messagesList, @NonNull HcInputView inputView,
      @NonNull DebugView debugView, @NonNull AdditionalChatContainer additionalChatContainer,
      @NonNull UnderKeyboardAdditionalChatContainer underKeyboardContainer) {
    this.root = root;
    this.toolbar = toolbar;
    this.messagesList = messagesList;
    this.inputView = inputView;
    this.debugView = debugView;
    this.additionalChatContainer = additionalChatContainer;
    this.underKeyboardContainer = underKeyboardContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, then added by hand, so the layout's root is returned rather than the
    // parent. Attaching with a null parent throws.
    View root = inflater.inflate(R.layout.chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before checking. On a break, id names the first view that was not found,
    // and the exception reports its resource name.
    missingId: {
      id = R.id.toolbar;
      HcToolbarSimple toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.messages_list;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.input_view;
      HcInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.debug_view;
      DebugView debugView = ViewBindings.findChildViewById(rootView, id);
      if (debugView == null) {
        break missingId;
      }

      id = R.id.additional_chat_container;
      AdditionalChatContainer additionalChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalChatContainer == null) {
        break missingId;
      }

      id = R.id.under_keyboard_container;
      UnderKeyboardAdditionalChatContainer underKeyboardContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (underKeyboardContainer == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ChatBinding((LinearLayout) rootView, toolbar, messagesList, inputView, debugView,
          additionalChatContainer, underKeyboardContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
