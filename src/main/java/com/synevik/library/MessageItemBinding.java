/*
 * Inflates or wraps the message item layout and keeps its root frame and its background image
 * view. Both inflate methods end in bind, which looks up the background by id. If that view is
 * absent, bind throws at once.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout hc_message_item, written by hand: the views its callers use. */
public final class MessageItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView messageBackground;

    private MessageItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView messageBackground) {
        this.rootView = rootView;
        this.messageBackground = messageBackground;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false and added to the parent afterwards, so the parent must
        // not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.hc_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageItemBinding bind(@NonNull View rootView) {
        ImageView messageBackground = rootView.findViewById(R.id.hc_message_background);
        if (messageBackground == null) {
            // The message names the missing view's resource, read from the root's resources.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.hc_message_background)));
        }
        // The cast needs the layout's root to be a FrameLayout, and any other root type throws
        // ClassCastException here.
        return new MessageItemBinding((FrameLayout) rootView, messageBackground);
    }
}
