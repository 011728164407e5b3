/*
 * Final class whose equals and hashCode always throw NullPointerException when called.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

/**
 * Holds no fields; only equals and hashCode are overridden.
 */
public final class ThrowingValueFive {

  @Override
  public final boolean equals(@Nullable Object obj) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
