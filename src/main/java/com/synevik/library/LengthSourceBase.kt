package com.synevik.library

/**
 * A source at a path whose length is asked for through getLength(); sizeKnown tells whether the
 * size is known before reading.
 */
internal abstract class LengthSourceBase(path: String?, sizeKnown: Boolean) {
    /**
     * path and sizeKnown are constructor arguments only, not properties.
     */
    abstract fun getLength(): Long
}
