/*
 * Rethrows the stored error when the holder is a ThrowingCollector, otherwise returns normally.
 */
package com.synevik.library

internal fun rethrowCause(holder: ResultHolder<*>) {
    if (holder is ThrowingCollector) throw holder.error
}
