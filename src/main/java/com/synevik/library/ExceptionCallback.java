/*
 * Single callback receiving a possibly null Exception through onResult.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

public interface ExceptionCallback {
    void onResult(@Nullable Exception exception);
}
