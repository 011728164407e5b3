package com.synevik.library;

/**
 * Deprecated feature flag.
 */
@Deprecated
public class FeatureFlags3 {

    private static boolean enabled;

    /**
     * Returns whether the flag is enabled.
     */
    public static boolean isEnabled() {
        // Nothing shown assigns this field, so it keeps its default value of false.
        return enabled;
    }

}
