/*
 * Both equals and hashCode throw a NullPointerException, so any comparison or hash-based use
 * fails.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

@SuppressWarnings("EqualsHashCode")
public final class ThrowingEqualityHolderB {
    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
