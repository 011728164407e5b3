/*
 * Binds a card layout to its child views. The root HcOptRoundCardView doubles as cardView, and the
 * title text, icon image and subtitle text are looked up by the ids in IdResources. Only the
 * static bind method creates an instance.
 */
package com.synevik.library;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView;

/**
 * View binding for a {@link HcOptRoundCardView} holding two text views and an image.
 */
public final class RoundCardItemBinding implements ViewBinding {
    @NonNull
    private final HcOptRoundCardView rootView;

    @NonNull
    public final HcOptRoundCardView cardView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView subtitleView;

    private RoundCardItemBinding(@NonNull HcOptRoundCardView rootView,
                                 @NonNull HcOptRoundCardView cardView,
                                 @NonNull AppCompatTextView titleView,
                                 @NonNull AppCompatImageView iconView,
                                 @NonNull AppCompatTextView subtitleView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public HcOptRoundCardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RoundCardItemBinding bind(@NonNull View view) {
        HcOptRoundCardView cardView = (HcOptRoundCardView) view;
        // Children are looked up in order: title, then icon, then subtitle. id always holds the id
        // being looked for, so when the chain stops it names the first missing view.
        int id = IdResources.cardTitle;
        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (titleView != null) {
            id = IdResources.cardIcon;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (iconView != null) {
                id = IdResources.cardSubtitle;
                AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (subtitleView != null) {
                    return new RoundCardItemBinding((HcOptRoundCardView) view, cardView, titleView, iconView, subtitleView);
                }
            }
        }
        // For example, if the title and icon are found but the subtitle is not, the exception
        // message names the cardSubtitle resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
