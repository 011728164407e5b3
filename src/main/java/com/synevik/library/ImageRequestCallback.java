/*
 * Callback that receives an image request event with its data and may return a result or null.
 */
package com.synevik.library;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ImageRequestCallback {
   @Nullable
   Object onImageEvent(@NonNull ImageRequestEvent event, @NonNull ImageRequestData data);
}
