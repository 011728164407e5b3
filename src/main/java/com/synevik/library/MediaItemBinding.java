/*
 * Holds the FrameLayout root of hc_media_item and two of its children. Both inflate methods
 * inflate detached, attach only on request, and then go through bind, which looks up each child
 * and throws a NullPointerException naming the id of the first one missing.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout hc_media_item, written by hand: the views its callers use. */
public final class MediaItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final TextView duration;

    private MediaItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPhoto, @NonNull TextView duration) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.duration = duration;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the layout's own root parameters are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach off returns the layout's own root rather than the parent; the root
        // is added to the parent separately, so parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.hc_media_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaItemBinding bind(@NonNull View rootView) {
        ImageView ivPhoto = rootView.findViewById(R.id.hc_media_photo);
        if (ivPhoto == null) {
            // The message names the missing view by its resource name, so the failing layout can
            // be found.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.hc_media_photo)));
        }
        TextView duration = rootView.findViewById(R.id.hc_media_duration);
        if (duration == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.hc_media_duration)));
        }
        // The cast requires the layout's root to be a FrameLayout; any other root type throws a
        // ClassCastException here.
        return new MediaItemBinding((FrameLayout) rootView, ivPhoto, duration);
    }
}
