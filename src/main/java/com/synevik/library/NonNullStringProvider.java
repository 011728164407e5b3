/*
 * Supplies a String from ProviderModule.provideString and fails with the given message if that
 * returns null. create() hands out one shared instance that the holder class builds lazily on
 * first use.
 */
package com.synevik.library;

public final class NonNullStringProvider implements Supplier3<String> {
    public static NonNullStringProvider create() {
        return SingletonHolder.INSTANCE;
    }

    public static String provideNonNullString() {
        return Preconditions2.checkNotNull(
                ProviderModule.provideString(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public String get() {
        return provideNonNullString();
    }

    private static final class SingletonHolder {
        private static final NonNullStringProvider INSTANCE = new NonNullStringProvider();
    }
}
