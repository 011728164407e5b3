package com.synevik.library;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Creates targets that load resources into an {@link ImageView}.
 */
public class ViewTargetFactory {

    /**
     * Returns a target for the given view; bitmap and drawable resource types are supported.
     *
     * @param view         The view to wrap.
     * @param resourceType The type of resource loaded into the view.
     */
    @NonNull
    public <Z> lz3<ImageView, Z> createViewTarget(@NonNull ImageView view, @NonNull Class<Z> resourceType) {
        // Bitmap must match exactly, any Drawable subclass takes the second branch, and every
        // other type throws IllegalArgumentException.
        if (Bitmap.class.equals(resourceType)) {
            return (lz3<ImageView, Z>) new jg(view);
        } else if (Drawable.class.isAssignableFrom(resourceType)) {
            return (lz3<ImageView, Z>) new xf0(view);
        } else {
            throw new IllegalArgumentException(
                    "Unhandled class: " + resourceType + ", try .as*(Class).transcode(ResourceTranscoder)");
        }
    }
}
