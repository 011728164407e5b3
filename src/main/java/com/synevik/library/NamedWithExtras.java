package com.synevik.library;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Something with a name and optional extra bytes.
 */
public interface NamedWithExtras {
    /**
     * Returns the name.
     * @return the name
     */
    @NonNull
    String getName();

    /**
     * Returns the extra bytes.
     * @return the extras, or null
     */
    @Nullable
    byte[] getExtras();
}
