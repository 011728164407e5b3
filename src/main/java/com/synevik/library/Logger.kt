package com.synevik.library

import android.util.Log

/**
 * The SDK's logger: each level writes through android.util.Log under the caller's tag. A message
 * that is not text (a Throwable, a stack trace) is written as its string form, a Throwable with its
 * stack.
 */
object Logger {

    @JvmStatic
    fun log(tag: String, message: Any?) {
        // A null message logs as the text "null", since Kotlin's toString on null gives that.
        Log.v(tag, message.toString())
    }

    @JvmStatic
    fun d(tag: String, message: Any?) = debug(tag, message)

    @JvmStatic
    fun debug(tag: String, message: Any?) {
        Log.d(tag, message.toString())
    }

    @JvmStatic
    fun info(tag: String, message: Any?) {
        Log.i(tag, message.toString())
    }

    @JvmStatic
    fun w(tag: String, message: Any?) = warn(tag, message)

    @JvmStatic
    fun warn(tag: String, message: Any?) {
        Log.w(tag, message.toString())
    }

    @JvmStatic
    fun e(tag: String, message: Any?) = error(tag, message)

    @JvmStatic
    fun error(tag: String, message: Any?) {
        // A Throwable goes through exception() so its stack is written; anything else is logged as
        // text.
        if (message is Throwable) exception(tag, message) else Log.e(tag, message.toString())
    }

    @JvmStatic
    fun logError(tag: String, error: Throwable) = exception(tag, error)

    @JvmStatic
    fun exception(tag: String, error: Throwable) {
        // A Throwable without a message logs "null" as its text, with the stack after it.
        Log.e(tag, error.message.toString(), error)
    }
}

/** The SDK's second name for its logger. */
typealias Logger3 = Logger
