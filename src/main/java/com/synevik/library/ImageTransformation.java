package com.synevik.library;

import android.content.Context;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.Resource;

/**
 * Transforms a resource of a particular type.
 *
 * @param <T> The type of the {@link DecodedResource} to transform.
 */
public interface ImageTransformation<T> extends DigestUpdatable {
  /**
   * Transforms the given resource.
   *
   * @param context The Context to use.
   * @param resource The resource whose contents should be transformed.
   * @param outWidth The target width.
   * @param outHeight The target height.
   * @return The transformed resource.
   */
  @NonNull
  Resource<T> transform(
      @NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}
