/*
 * Final class overriding equals and hashCode without declaring any fields.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

public final class ValueHolder {
   @Override
   public final boolean equals(@Nullable Object other) {
      throw null;
   }

   @Override
   public final int hashCode() {
      throw null;
   }
}
