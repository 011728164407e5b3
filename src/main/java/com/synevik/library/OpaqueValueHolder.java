/*
 * Final class that overrides equals and hashCode and declares no fields.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

public final class OpaqueValueHolder {
    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
