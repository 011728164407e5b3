/*
 * Sealed hierarchy of optionally named values; only Valued carries a payload, and Nothing lets the
 * other two fit any Labeled<T>.
 */
package com.synevik.library

sealed class Labeled<out T>(private val name: String?) {
    class Tagged(name: String?, private var label: String?) : Labeled<Nothing>(name)
    class Valued<T>(val value: T, name: String? = null) : Labeled<T>(name)
    class Unlabeled(name: String? = null) : Labeled<Nothing>(name)
}
