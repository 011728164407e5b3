/*
 * Base logger that admits a message only when its level is at least the stored minimum.
 */
package com.synevik.library

public abstract class AbstractLogger(private var level: LogLevel) {

    public fun isLoggable(lvl: LogLevel): Boolean = level <= lvl

    public abstract fun log(level: LogLevel, message: String)
}
