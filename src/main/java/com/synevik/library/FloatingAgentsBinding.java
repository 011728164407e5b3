/*
 * Binds the views of the floating-agents layout to typed fields so callers reach them without
 * repeated lookups. inflate builds the layout and hands its root to bind, which finds each
 * required child by id and fails at once when one is absent; the private constructor only stores
 * what bind found. The root LinearLayout is exposed twice, as rootView through getRoot and as the
 * public contentLayout field.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevik.library.utils.views.toolbar.HCAgentsView;

public final class FloatingAgentsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final AppCompatImageButton menuButton;

    @NonNull
    public final HCAgentsView agentsView;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Not found by a child lookup: this is the root view itself, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final Space spacer;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Arguments are positional, and three image buttons and three text views share types, so
     * swapping two at the call site still compiles but binds the wrong views.
     */
    private FloatingAgentsBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatImageButton backButton,
            @NonNull FrameLayout container,
            @NonNull AppCompatImageButton closeButton,
            @NonNull AppCompatImageButton menuButton,
            @NonNull HCAgentsView agentsView,
            @NonNull LinearLayout headerLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull Space spacer,
            @NonNull FrameLayout bottomContainer,
            @NonNull View divider,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView statusText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.container = container;
        this.closeButton = closeButton;
        this.menuButton = menuButton;
        this.agentsView = agentsView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.spacer = spacer;
        this.bottomContainer = bottomContainer;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    /**
     * The result always comes from bind, so a layout lacking any required id fails here as well.
     */
    @NonNull
    public static FloatingAgentsBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachViewGroup
    ) {
        // Passing the parent lets the inflater build layout params for it, while false defers
        // attaching so the flag below decides.
        View root = layoutInflater.inflate(LayoutResources.floatingAgents, viewGroup, false);
        if (attachViewGroup) {
            // With attachViewGroup true and a null viewGroup, this call throws
            // NullPointerException.
            viewGroup.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FloatingAgentsBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after any failed lookup it names the absent view
        // for the message at the end.
        int id = IdResources.backButton;
        // findChildViewById searches the root's descendants and returns null when none has this
        // id, which drops out of the nesting straight to the throw.
        AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = IdResources.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = IdResources.closeButton;
                AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
                if (closeButton != null) {
                    id = IdResources.menuButton;
                    AppCompatImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
                    if (menuButton != null) {
                        id = IdResources.agentsView;
                        HCAgentsView agentsView = ViewBindings.findChildViewById(rootView, id);
                        if (agentsView != null) {
                            id = IdResources.headerLayout;
                            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
                            if (headerLayout != null) {
                                // A root that is not a LinearLayout throws ClassCastException here
                                // rather than the absent-view error.
                                LinearLayout contentLayout = (LinearLayout) rootView;
                                // Lookups run in a fixed order, so when several views are absent
                                // only the first one reached is reported; a layout lacking both
                                // titleText and divider names titleText.
                                id = IdResources.titleText;
                                AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = IdResources.spacer;
                                    Space spacer = ViewBindings.findChildViewById(rootView, id);
                                    if (spacer != null) {
                                        id = IdResources.bottomContainer;
                                        FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
                                        if (bottomContainer != null) {
                                            id = IdResources.divider;
                                            View divider = ViewBindings.findChildViewById(rootView, id);
                                            if (divider != null) {
                                                id = IdResources.subtitleText;
                                                AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                if (subtitleText != null) {
                                                    id = IdResources.statusText;
                                                    AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
                                                    if (statusText != null) {
                                                        // Reached only when all twelve child lookups found a
                                                        // view.
                                                        return new FloatingAgentsBinding(
                                                                contentLayout,
                                                                backButton,
                                                                container,
                                                                closeButton,
                                                                menuButton,
                                                                agentsView,
                                                                headerLayout,
                                                                contentLayout,
                                                                titleText,
                                                                spacer,
                                                                bottomContainer,
                                                                divider,
                                                                subtitleText,
                                                                statusText
                                                        );
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id into its resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // An absent view surfaces as NullPointerException carrying that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The root handed to bind; when inflate attached it, it is already a child of viewGroup.
        return rootView;
    }
}
