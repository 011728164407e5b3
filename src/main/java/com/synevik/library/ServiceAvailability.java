/*
 * Singleton supplier of a StatusProvider that wraps one DefaultStatusProvider, made in the
 * constructor, in a memoizing supplier. initialize queries availability and returns true; isReady
 * reports the provider's enabled flag.
 */
package com.synevik.library;

public final class ServiceAvailability implements Supplier {
    private static final ServiceAvailability INSTANCE = new ServiceAvailability();
    private final Supplier provider;

    public ServiceAvailability() {
        Supplier availabilityProvider = Suppliers.ofInstance(new DefaultStatusProvider());
        provider = Suppliers.memoize(availabilityProvider);
    }

    public static boolean initialize() {
        // The availability result is discarded, and initialize returns true whatever it was.
        INSTANCE.get().isAvailable();
        return true;
    }

    public static boolean isReady() {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final StatusProvider get() {
        return (StatusProvider) provider.get();
    }
}
