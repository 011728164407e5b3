/*
 * Static wrappers, one per log level, with a private constructor so the class is never
 * instantiated.
 */
package com.synevik.library;

import android.util.Log;

/**
 * The app's logger: each level writes through android.util.Log under the caller's tag.
 */
public final class Logger2 {

    private Logger2() {
    }

    public static void log(String tag, String message) {
        Log.v(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * getMessage may return null; String.valueOf turns that into the text "null", and the
     * throwable is passed on so its stack trace is logged as well.
     */
    public static void logError(String tag, Throwable error) {
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }
}
