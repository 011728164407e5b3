/*
 * A provider whose get always returns null, so callers never receive a value.
 */
package com.synevik.library

object DefaultProvider {
    @JvmStatic
    fun get(): ProvidedValue? {
        return null
    }
}
