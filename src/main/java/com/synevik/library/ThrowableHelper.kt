/*
 * Exposes ThrowableSupport.addSuppressed to Java callers as a static method through @JvmStatic.
 */
package com.synevik.library

internal class ThrowableHelper : ThrowableSupport() {
    companion object {
        @JvmStatic
        fun addSuppressed(throwable: Throwable, suppressed: Throwable) {
            ThrowableSupport.addSuppressed(throwable, suppressed)
        }
    }
}
