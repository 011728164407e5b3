package com.synevik.library;

/**
 * Declares four boolean queries that implementations answer about their own state.
 */
public interface FeatureToggles {
    boolean isEnabled();

    boolean isSupported();

    boolean isInitialized();

    boolean isReady();
}
