package com.synevik.library;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

/**
 * Each static factory returns a fresh builder with exactly one option set.
 */
public class ImageRequestBuilder extends BaseImageOptions<ImageRequestBuilder> {

    @CheckResult
    @NonNull
    public static ImageRequestBuilder forClass(@NonNull Class<?> resourceClass) {
        return new ImageRequestBuilder().setResourceClass(resourceClass);
    }

    @CheckResult
    @NonNull
    public static ImageRequestBuilder forCacheStrategy(@NonNull CacheStrategies cacheStrategy) {
        return new ImageRequestBuilder().setCacheStrategy(cacheStrategy);
    }

    @CheckResult
    @NonNull
    public static ImageRequestBuilder forTransformation(@NonNull DigestUpdatable transformation) {
        return new ImageRequestBuilder().setTransformation(transformation);
    }


    @Override
    public boolean equals(Object o) {
        // Requires the same type and equal base options. hashCode defers to the base so the two
        // stay consistent.
        return o instanceof ImageRequestBuilder && super.equals(o);
    }


    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
