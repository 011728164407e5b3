package com.synevik.library;

import androidx.annotation.Nullable;

/**
 * Both {@link #equals(Object)} and {@link #hashCode()} always throw a NullPointerException.
 */
public final class EqualityStub implements com.google.android.gms.common.api.Api.ApiOptions {
    /**
     * Any hash-based collection or equality check involving an instance will throw.
     */
    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
