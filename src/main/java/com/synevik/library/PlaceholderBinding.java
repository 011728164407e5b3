/*
 * Binds the hc_placeholder layout's root FrameLayout and six child views so callers reach them as
 * fields. Both inflate methods create the layout and hand it to bind. bind looks each view up by
 * id and throws a NullPointerException naming the first id it can't find. getRoot returns the same
 * view bind was given.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.synevik.library.utils.views.progress.HcProgressIndicator;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout hc_placeholder, written by hand: the views its callers use. */
public final class PlaceholderBinding implements ViewBinding {

    /**
     * The view bind received, cast to FrameLayout, so a root of another type fails there with a
     * ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout placeholderContainer;

    @NonNull
    public final LinearLayout placeholderContent;

    @NonNull
    public final ImageView placeholderImage;

    @NonNull
    public final TextView placeholdersTitle;

    @NonNull
    public final TextView placeholdersSubtitle;

    @NonNull
    public final HcProgressIndicator progressIndicator;

    private PlaceholderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout placeholderContainer, @NonNull LinearLayout placeholderContent, @NonNull ImageView placeholderImage, @NonNull TextView placeholdersTitle, @NonNull TextView placeholdersSubtitle, @NonNull HcProgressIndicator progressIndicator) {
        this.rootView = rootView;
        this.placeholderContainer = placeholderContainer;
        this.placeholderContent = placeholderContent;
        this.placeholderImage = placeholderImage;
        this.placeholdersTitle = placeholdersTitle;
        this.placeholdersSubtitle = placeholdersSubtitle;
        this.progressIndicator = progressIndicator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout params declared on the layout's root have no container to be
        // resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached even when attachToParent is true, then added by hand. The root takes
        // its layout params from the parent, and the binding wraps the inflated root rather than
        // the parent that a three-argument inflate with true would return.
        View root = inflater.inflate(R.layout.hc_placeholder, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaceholderBinding bind(@NonNull View rootView) {
        // findViewById searches the whole subtree under rootView, so each view may sit at any
        // depth. The checks run in field order, so only the first missing view is reported.
        FrameLayout placeholderContainer = rootView.findViewById(R.id.placeholder_container);
        if (placeholderContainer == null) {
            // getResourceName turns the numeric id into its full package:type/entry name for the
            // message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.placeholder_container)));
        }
        LinearLayout placeholderContent = rootView.findViewById(R.id.placeholder_content);
        if (placeholderContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.placeholder_content)));
        }
        ImageView placeholderImage = rootView.findViewById(R.id.placeholder_image);
        if (placeholderImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.placeholder_image)));
        }
        TextView placeholdersTitle = rootView.findViewById(R.id.placeholders_title);
        if (placeholdersTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.placeholders_title)));
        }
        TextView placeholdersSubtitle = rootView.findViewById(R.id.placeholders_subtitle);
        if (placeholdersSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.placeholders_subtitle)));
        }
        HcProgressIndicator progressIndicator = rootView.findViewById(R.id.progress_indicator);
        if (progressIndicator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_indicator)));
        }
        return new PlaceholderBinding((FrameLayout) rootView, placeholderContainer, placeholderContent, placeholderImage, placeholdersTitle, placeholdersSubtitle, progressIndicator);
    }
}
