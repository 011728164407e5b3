package com.synevik.library

/**
 * Appends the specified exception to the _suppressed_ exceptions for this exception.
 * Does nothing when [exception] is this same throwable.
 */
@PublishedApi
@Suppress("BASE_WITH_NULLABLE_UPPER_BOUND")
internal fun Throwable.addSuppressed(exception: Throwable) {
    // The JDK throws IllegalArgumentException on self-suppression, so a throwable is never added
    // to itself.
    if (this !== exception)
        (this as java.lang.Throwable).addSuppressed(exception)
}
