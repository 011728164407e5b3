/*
 * View binding whose root and only exposed view are the same FragmentContainerView. inflate loads
 * the layout without attaching it, adds it to the parent if asked, and hands it to bind, which
 * casts and wraps it.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding utility class for the fragment container.
 */
public final class ContainerViewBinding implements ViewBinding {

    @NonNull
    private final FragmentContainerView root;

    @NonNull
    public final FragmentContainerView container;

    private ContainerViewBinding(
            @NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView container) {

        this.root = rootView;
        this.container = container;
    }


    @NonNull
    public static ContainerViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // Inflating with attachToParent false returns the inflated root rather than the parent, so
        // bind receives the container itself; attaching is done separately below.
        View rootView = inflater.inflate(LayoutResources.containerLayout, parent, false);

        // When attachToParent is true, parent must be non-null, because it is dereferenced here.
        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    @NonNull
    public static ContainerViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The view is cast directly, so bind throws ClassCastException for any view that isn't a
        // FragmentContainerView.
        FragmentContainerView container = (FragmentContainerView) rootView;

        return new ContainerViewBinding(
                (FragmentContainerView) rootView, container);
    }

    @NonNull
    @Override
    public FragmentContainerView getRoot() {
        return root;
    }
}
