/*
 * Binds the hc_video_message layout to typed fields. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up the image and the text view, then wraps them with the root,
 * so each field is set once when the binding is built.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout hc_video_message, written by hand: the views its callers use. */
public final class VideoMessageBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView hcImage;

    @NonNull
    public final TextView hcText;

    private VideoMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView hcImage, @NonNull TextView hcText) {
        this.rootView = rootView;
        this.hcImage = hcImage;
        this.hcText = hcText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters have nothing to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation, so the returned view is the layout root
        // rather than the parent. When attachToParent is true, the parent must not be null.
        View root = inflater.inflate(R.layout.hc_video_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoMessageBinding bind(@NonNull View rootView) {
        ImageView hcImage = rootView.findViewById(R.id.hc_image);
        // A layout lacking either ID fails here at once, with an exception naming the missing
        // resource.
        if (hcImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.hc_image)));
        }
        TextView hcText = rootView.findViewById(R.id.hc_text);
        if (hcText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.hc_text)));
        }
        // The root must be a LinearLayout: any other root type fails this cast.
        return new VideoMessageBinding((LinearLayout) rootView, hcImage, hcText);
    }
}
