package com.synevik.library;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

/**
 * A class for monitoring the status of a request while images load.
 */
public interface ImageLoadListener<R> {
    /**
     * Called when loading fails.
     */
    boolean onLoadFailed(@Nullable GlideException e, Object model, Target<R> target,
                         boolean isFirstResource);

    /**
     * Called when the resource is ready.
     */
    boolean onResourceReady(R resource, Object model, Target<R> target,
                            DataSource dataSource, boolean isFirstResource);
}
