/*
 * Supplies one shared ModelStore. The constructor wraps a ModelFactory supplier with
 * Suppliers.memoize, and the static initialize and isReady methods both reach the store through
 * the single INSTANCE.
 */
package com.synevik.library;

public final class ModelProvider implements Supplier<ModelStore> {

    private static final ModelProvider INSTANCE = new ModelProvider();
    private final Supplier<ModelStore> provider;

    public ModelProvider() {
        Supplier<ModelStore> modelStoreSupplier = Suppliers.create(new ModelFactory());
        provider = Suppliers.memoize(modelStoreSupplier);
    }

    public static boolean initialize() {
        // Returns true whenever start returns normally.
        INSTANCE.get().start();
        return true;
    }

    public static boolean isReady() {
        return INSTANCE.get().isReady();
    }

    @Override
    public final ModelStore get() {
        return provider.get();
    }
}
