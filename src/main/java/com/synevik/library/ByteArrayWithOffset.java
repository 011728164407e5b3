/*
 * Pairs a byte array with an int offset in two final public fields.
 */
package com.synevik.library;

@Deprecated
public final class ByteArrayWithOffset {
    public final byte[] data;
    public final int offset;

    public ByteArrayWithOffset(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }
}
