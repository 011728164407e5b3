package com.synevik.library

/**
 * Carries a timeout in milliseconds, 0 by default, and an optional clock, both overridable.
 */
internal open class TimedValue(
    open val timeoutMillis: Long = 0,
    open val clock: Attachment? = null
)
