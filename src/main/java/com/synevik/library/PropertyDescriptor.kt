/*
 * Adds const and lateinit flags to md1, with a nested Accessor extending qd1.
 */
package com.synevik.library

interface PropertyDescriptor<V> : md1<V> {
    val isConst: Boolean
    val isLateinit: Boolean

    interface Accessor<V> : qd1<V>
}
