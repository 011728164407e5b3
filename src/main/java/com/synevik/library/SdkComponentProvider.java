/*
 * Singleton Supplier that returns the SdkComponent from ModuleSource and checks that the result is
 * not null.
 */
package com.synevik.library;

public final class SdkComponentProvider implements Supplier3<SdkComponent> {
    /**
     * The holder class is only initialized when getInstance first runs, which gives lazy,
     * thread-safe creation of the single instance.
     */
    private static final class InstanceHolder {
        private static final SdkComponentProvider INSTANCE = new SdkComponentProvider();
    }

    public static SdkComponentProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static SdkComponent provideSdkComponent() {
        return Preconditions2.checkNotNull(ModuleSource.provideComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SdkComponent get() {
        return provideSdkComponent();
    }
}
