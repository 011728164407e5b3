/*
 * Looks up a value by string key; the result may be null.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

interface ValueLookup {
    @Nullable
    Object lookup(String key);
}
