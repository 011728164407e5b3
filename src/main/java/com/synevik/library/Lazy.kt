/*
 * Read-only value holder that reports whether its value is initialized.
 */
package com.synevik.library

interface Lazy<out T> {
    val value: T

    fun isInitialized(): Boolean
}
