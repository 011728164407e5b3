/*
 * Exposes flag values through static methods that each forward to one shared instance. That
 * instance's get() returns the FlagValuesImpl supplied through SupplierFactory.constant and
 * wrapped by SupplierFactory.cached.
 */
package com.synevik.library;

public final class FeatureFlags2 implements ValueSupplier {
    private static final FeatureFlags2 INSTANCE = new FeatureFlags2();
    private final ValueSupplier delegate;

    public FeatureFlags2() {
        ValueSupplier supplier = SupplierFactory.constant(new FlagValuesImpl());
        this.delegate = SupplierFactory.cached(supplier);
    }

    public static boolean initialize() {
        INSTANCE.get().initialize();
        // Reports true unconditionally once the forwarded call returns.
        return true;
    }

    public static boolean isFeatureEnabled() {
        return INSTANCE.get().isFeatureEnabled();
    }

    public static boolean isPlaybackEnabled() {
        return INSTANCE.get().isPlaybackEnabled();
    }

    @Override
    public final FlagValues get() {
        return (FlagValues) delegate.get();
    }

}
