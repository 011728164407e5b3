/*
 * Wraps System.currentTimeMillis as a function object, which Clock uses as its default provider.
 */
package com.synevik.library

internal object CurrentTimeMillisFunction : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
