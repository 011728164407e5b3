/*
 * Builds Glide request options with static factories that each start from fresh options and set
 * one thing: the decoded resource class, the disk cache strategy or a bitmap transformation.
 * Because each factory returns the builder, further options can be chained.
 */
package com.synevik.library;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import android.graphics.Bitmap;

public class ImageRequestBuilder extends BaseRequestOptions<ImageRequestBuilder> {

    @CheckResult
    @NonNull
    public static ImageRequestBuilder forClass(@NonNull Class<?> resourceClass) {
        return new ImageRequestBuilder().decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public static ImageRequestBuilder forCacheStrategy(@NonNull DiskCacheStrategy cacheStrategy) {
        return new ImageRequestBuilder().diskCacheStrategy(cacheStrategy);
    }

    @CheckResult
    @NonNull
    public static ImageRequestBuilder forTransformation(@NonNull Transformation<Bitmap> transformation) {
        return new ImageRequestBuilder().transform(transformation);
    }


    @Override
    public boolean equals(Object o) {
        // Only another ImageRequestBuilder can be equal, and only when the base options match.
        // hashCode stays consistent by delegating to the base.
        return o instanceof ImageRequestBuilder && super.equals(o);
    }


    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
