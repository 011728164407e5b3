package com.synevik.library

/**
 * Backed by a signed Byte; e.g. data -1 stands for 255 and sorts above 127.
 */
@OptIn(ExperimentalUnsignedTypes::class)
public inline class UByte
@PublishedApi
internal constructor(
        @PublishedApi
        internal val data: Byte
) : Comparable<UByte> {

    public companion object {}

    // Compares the values as unsigned, in the range 0..255.
    override fun compareTo(other: UByte): Int = (data.toInt() and 0xFF).compareTo(other.data.toInt() and 0xFF)
}
