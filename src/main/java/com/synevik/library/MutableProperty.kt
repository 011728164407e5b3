/*
 * Adds a setter, which is both a ScopedFactory and a VoidCallback, to a property.
 */
package com.synevik.library

interface MutableProperty<T, V>: PropertyBase<T, V>, MutablePropertyBase {
    val setter: Setter<T, V>
    interface Setter<T, V> : ScopedFactory<T, V, Unit>, VoidCallback<V>
}
