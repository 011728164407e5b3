/*
 * Supplies one FeatureFlags object per supplier, built from a FeatureFlagsImpl when the supplier
 * is constructed. isFlagEnabled goes through the shared static instance and returns that object's
 * isEnabled result.
 */
package com.synevik.library;

public final class BooleanFlagSupplier implements Supplier  {

    private static final BooleanFlagSupplier INSTANCE = new BooleanFlagSupplier();

    private final Supplier delegate = Suppliers.memoize(Suppliers.ofInstance(new FeatureFlagsImpl()));

    public static boolean isFlagEnabled()  {

        return INSTANCE.get().isEnabled();
    }

    @Override
    public final FeatureFlags get() {

        return (FeatureFlags) delegate.get();
    }
}
