/*
 * Declares a final class whose only members override equals and hashCode.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

public final class IdentityValue2 {
    @Override
    public final boolean equals(@Nullable Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
