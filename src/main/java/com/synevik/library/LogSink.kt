/*
 * Declares a log destination with a level and a method that takes tagged, prioritised messages.
 */
package com.synevik.library

internal interface LogSink {
    val level: Int

    fun log(tag: String, priority: Int, message: String, throwable: Throwable?)
}
