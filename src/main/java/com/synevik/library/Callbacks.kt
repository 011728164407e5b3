/*
 * Holds an optional close callback that takes a T, null by default.
 */
package com.synevik.library

internal data class Callbacks<T>(
    val onClose: ((T) -> Unit)? = null
)
