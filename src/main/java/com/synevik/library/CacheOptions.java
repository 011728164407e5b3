/*
 * Describes a cache by a maximum size and an enabled flag. builder seeds a
 * DefaultCacheOptionsBuilder with the size and with enabled set to false, and create builds that
 * default directly.
 */
package com.synevik.library;

import androidx.annotation.NonNull;

public abstract class CacheOptions {

    public abstract int getMaxSize();

    public abstract boolean isEnabled();

    /**
     * Starts a builder with the given max size; the options start out disabled.
     */
    @NonNull
    public static Builder builder(int maxSize) {
        // The size is set here because Builder itself exposes only setEnabled and build.
        DefaultCacheOptionsBuilder builder = new DefaultCacheOptionsBuilder();
        builder.setMaxSize(maxSize);
        builder.setEnabled(false);
        return builder;
    }

    public abstract static class Builder {

        @NonNull
        public abstract Builder setEnabled(boolean enable);

        @NonNull
        public abstract CacheOptions build();
    }

    @NonNull
    public static CacheOptions create(int maxSize) {
        return builder(maxSize).build();
    }
}
