/*
 * Holds no state; its equals and hashCode both throw instead of returning.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

public final class HashableStub {
  @Override public final boolean equals(@Nullable Object o) { throw null; }
  @Override public final int hashCode() { throw null; }
}
