/*
 * Every equals or hashCode call throws NullPointerException, so instances cannot be compared or
 * hashed.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

public final class UnsupportedEquality {
  @Override
  public final boolean equals(@Nullable Object other) {
    throw null;
  }
  
  @Override
  public final int hashCode() {
    throw null;
  }
}
