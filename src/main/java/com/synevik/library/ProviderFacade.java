/*
 * Offers static isReady and initialize calls, and both go through one shared instance. Its get
 * returns the ProviderState from a delegate built by Suppliers.memoize around a
 * DefaultProviderState; initialize reports true whenever load returns without throwing.
 */
package com.synevik.library;

public final class ProviderFacade implements Supplier {
    private static final ProviderFacade INSTANCE = new ProviderFacade();
    private final Supplier delegate;
    public ProviderFacade() {
        Supplier soft = Suppliers.of(new DefaultProviderState());
        this.delegate = Suppliers.memoize(soft);
    }

    public static boolean isReady() {
        return INSTANCE.get().isReady();
    }

    public static boolean initialize() {
        INSTANCE.get().load();
        return true;
    }

    @Override
    public final ProviderState get() {
        return (ProviderState) this.delegate.get();
    }
}
