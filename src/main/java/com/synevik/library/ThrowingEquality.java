/*
 * Calling equals or hashCode on this type always throws a NullPointerException.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

public final class ThrowingEquality {

    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

}
