/*
 * Keeps the full byte array but passes its base a 25-byte copy, zero-padded when shorter.
 */
package com.synevik.library;

import java.util.Arrays;

final class SizedBytes extends ImmutableByteBase {
   private final byte[] bytes;

   SizedBytes(byte[] bytes) {
      super(Arrays.copyOfRange(bytes, 0, 25));
      this.bytes = bytes;
   }

   @Override
   final byte[] getBytesInternal() {
      return this.bytes;
   }
}
