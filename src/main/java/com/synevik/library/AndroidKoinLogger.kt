/*
 * Routes Koin's log messages to Android Logcat under one fixed tag, mapping each Koin level to the
 * matching Log priority; any other level is logged as an error.
 */
package com.synevik.library

import android.util.Log
import org.koin.core.logger.Logger
import org.koin.core.logger.Level as LogLevel

internal class AndroidKoinLogger(level: LogLevel) : Logger(level) {
    override fun display(level: LogLevel, msg: String) {
        when (level) {
            LogLevel.DEBUG -> Log.d(TAG, msg)
            LogLevel.INFO -> Log.i(TAG, msg)
            LogLevel.WARNING -> Log.w(TAG, msg)
            LogLevel.ERROR -> Log.e(TAG, msg)
            else -> Log.e(TAG, msg)
        }
    }

    companion object {
        private const val TAG = "[Koin]"
    }
}
