/*
 * Pool policy for byte arrays that allows one entry, measures each array by its length and
 * allocates arrays of the requested length.
 */
package com.synevik.library;

public final class ByteArrayPoolPolicy implements PoolPolicy<byte[]> {
  @Override
  public int getMaxEntries() {
    return 1;
  }

  @Override
  public int sizeOf(byte[] array) {
    return array.length;
  }

  @Override
  public byte[] newArray(int i) {
    return new byte[i];
  }

  @Override
  public String getTag() {
    return "ByteArrayPool";
  }
}
