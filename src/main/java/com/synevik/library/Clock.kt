/*
 * Returns the current epoch milliseconds from a stored provider, which is system time by default.
 */
package com.synevik.library

object Clock {
    private var nowMillisProvider: () -> Long =
        CurrentTimeMillisFunction

    fun currentMillis() = nowMillisProvider()
}
