package com.synevik.library;

/**
 * Three boolean queries: whether a feature is available, enabled and ready.
 */
public interface FeatureFlags {
    boolean isAvailable();

    boolean isEnabled();

    boolean isReady();
}
