/*
 * Pairs an enabled flag with a count; DEFAULT, a static field, is disabled with zero.
 */
package com.synevik.library

internal class StateFlagCounter constructor(
    val isEnabled: Boolean,
    val count: Int
) {
    companion object {
        @JvmField
        val DEFAULT = StateFlagCounter(
            isEnabled = false,
            count = 0
        )
    }
}
