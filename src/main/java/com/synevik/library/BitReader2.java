package com.synevik.library;

import com.google.android.exoplayer2.util.Assertions;

/**
 * Reads bits from a byte array, least significant bit of each byte first.
 */
@Deprecated
public final class BitReader2 {

    private int bytePosition;
    private int bitPosition;

    /**
     * The data array to read from.
     */
    private final byte[] data;
    private final int length;

    /**
     * Creates a {@link BitReader2} with {@code data} as the input for reading.
     *
     * @param data The {@code byte[]} to read from.
     */
    public BitReader2(byte[] data) {
        this.data = data;
        length = data.length;
    }

    /**
     * Checks that the position lies within the data, or exactly at its end.
     */
    private void checkPosition() {
        // Sitting exactly at the end is allowed only on a byte boundary, so reading may finish
        // there.
        Assertions.checkArgument(
                bytePosition >= 0
                        && (bytePosition < length || (bytePosition == length && bitPosition == 0)));
    }

    /**
     * Returns the current position in bits.
     */
    public int getBitPosition() {
        return bytePosition * 8 + bitPosition;
    }

    /**
     * Reads a single bit.
     *
     * @return boolean stored in bit
     */
    public boolean readBoolean() {
        // Reads before the bounds check, so reading past the end throws
        // ArrayIndexOutOfBoundsException.
        boolean returnValue = (((data[bytePosition] & 0xFF) >> bitPosition) & 0x01) == 1;
        skipBits(1);

        return returnValue;
    }

    /**
     * Reads up to 32 bits.
     *
     * @return The value of the bits requested as an int.
     */
    public int readBits(int numBits) {
        int startByte = bytePosition;
        // Bits available in the current byte
        int bitsRead = Math.min(numBits, 8 - bitPosition);
        int nextByte = startByte + 1;
        // With data {0xB4, 0x01} at bit 4, readBits(6) takes 0xB from the first byte, adds 0x01 <<
        // 4, and returns 0x1B, which is 27.
        int returnValue = ((data[startByte] & 0xFF) >> bitPosition) & (0xFF >> (8 - bitsRead));

        // Append whole following bytes until enough bits are collected
        while (bitsRead < numBits) {
            returnValue |= (data[nextByte] & 0xFF) << bitsRead;
            bitsRead += 8;
            nextByte++;
        }

        skipBits(numBits);

        // Remove undesired bits and return
        return returnValue & (0xFFFFFFFF >>> (32 - numBits));
    }

    /**
     * Skips {@code numBits} bits.
     */
    public void skipBits(int numBits) {
        bytePosition += (numBits / 8);
        // Adds the remainder numBits % 8, carried into the next byte below when it passes 7.
        bitPosition += (numBits - (numBits / 8) * 8);

        if (bitPosition > 7) {
            bytePosition += 1;
            bitPosition -= 8;
        }

        // The position has already moved when this throws.
        checkPosition();
    }

}
