package com.synevik.library

import java.util.NoSuchElementException

/**
 * Unlike get, a missing key throws, while a key stored with null yields null.
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal inline fun <K, V> Map<K, V>.getOrFail(key: K): V =
    when (this) {
        is MapWithDefault -> this.getOrImplicitDefault(key)
        else -> {
            // A null value is returned as is when the key is present
            val value = get(key)
            if (value == null && !containsKey(key)) {
                throw NoSuchElementException("Key $key is missing in the map.")
            }
            value as V
        }
    }
