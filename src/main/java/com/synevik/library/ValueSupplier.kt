/*
 * A value source that can be called as a no-argument function or read through get().
 */
package com.synevik.library

interface ValueSupplier<V> : Function0<V>, PropertyDescriptor<V> {
    fun get(): V
}
