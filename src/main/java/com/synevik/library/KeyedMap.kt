package com.synevik.library

/**
 * A [Map] whose values can also be looked up through [getRequired].
 */
internal interface KeyedMap<K, V> : Map<K, V> {
    /**
     * What an absent key gives is left to each implementation.
     */
    fun getRequired(key: K): V
}
