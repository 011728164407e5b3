/*
 * Immutable, deprecated holder of one boolean with value-based equality; FALSE is a shared
 * instance for the false case.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

@Deprecated
public final class BoolWrapper {
    public static final BoolWrapper FALSE = new BoolWrapper(false);
    public final boolean value;

    public BoolWrapper(boolean z) {
        this.value = z;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        boolean retval = true;
        if (this == object) {
            return true;
        }
        if (object != null) {
            Class type = object.getClass();
            if (BoolWrapper.class == type) {
                BoolWrapper boolWrapper = (BoolWrapper) object;
                // Two wrappers are equal only when both are exactly BoolWrapper and hold the same
                // value.
                return this.value != boolWrapper.value ? false : retval;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is 1 for false and 0 for true, so equal wrappers always hash alike.
        return !this.value ? 1 : 0;
    }
}
