package com.synevik.library;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;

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
    public <Z> ViewTarget<ImageView, Z> createViewTarget(@NonNull ImageView view, @NonNull Class<Z> resourceType) {
        // Bitmap must match exactly, any Drawable subclass takes the second branch, and every
        // other type throws IllegalArgumentException.
        if (Bitmap.class.equals(resourceType)) {
            return (ViewTarget<ImageView, Z>) new BitmapImageViewTarget(view);
        } else if (Drawable.class.isAssignableFrom(resourceType)) {
            return (ViewTarget<ImageView, Z>) new DrawableImageViewTarget(view);
        } else {
            throw new IllegalArgumentException(
                    "Unhandled class: " + resourceType + ", try .as*(Class).transcode(ResourceTranscoder)");
        }
    }
}
