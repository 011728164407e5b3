/*
 * Keeps the one image view of layout hc_image_message with its FrameLayout root. Both inflate
 * overloads end in bind, which does the lookup and checks that the view is there.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout hc_image_message, written by hand: the views its callers use. */
public final class ImageMessageBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView hcImage;

    private ImageMessageBinding(@NonNull FrameLayout rootView, @NonNull ImageView hcImage) {
        this.rootView = rootView;
        this.hcImage = hcImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view itself afterwards; attachToParent true with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.hc_image_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageMessageBinding bind(@NonNull View rootView) {
        // A missing hc_image throws NullPointerException naming the id's resource.
        ImageView hcImage = rootView.findViewById(R.id.hc_image);
        if (hcImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.hc_image)));
        }
        // The cast throws ClassCastException if the layout's root isn't a FrameLayout.
        return new ImageMessageBinding((FrameLayout) rootView, hcImage);
    }
}
