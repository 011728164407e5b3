/*
 * Overrides both equality methods of Object in a final class without fields.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

public final class IdentityValue {

    @Override
    public final boolean equals(@Nullable Object obj) {

        throw null;
    }

    @Override
    public final int hashCode() {

        throw null;
    }
}
