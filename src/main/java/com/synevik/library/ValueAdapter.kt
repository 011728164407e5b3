package com.synevik.library

/**
 * Where an ArgumentBatch's values are written.
 */
internal interface AdapterTarget

/**
 * Writes one value of an ArgumentBatch to its target.
 */
internal interface ValueAdapter<T> {
    /**
     * Each call writes one value to the given target.
     */
    fun write(target: AdapterTarget, value: T)
}
