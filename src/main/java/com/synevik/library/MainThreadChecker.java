/*
 * Tells whether the calling thread is Android's main thread by comparing loopers.
 */
package com.synevik.library;

import android.os.Looper;

public final class MainThreadChecker {
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
