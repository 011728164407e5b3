/*
 * Factory that wraps the source of each requested key in a new BundleValue and ignores the create
 * options.
 */
package com.synevik.library;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BundleProvider implements ObjectFactory {
    @Override
    @Nullable
    public Object create(@NonNull SourceKey key, @NonNull CreateOptions options) {
        return new BundleValue(key.getSource());
    }
}
