/*
 * Begins and ends tracing sections with android.os.Trace on API 18 and later. On older devices
 * both calls do nothing, so callers can pair them without checking the version.
 */
package com.synevik.library;

import android.os.Trace;

import androidx.annotation.RequiresApi;
import android.os.Build;

@Deprecated
public final class TraceCompat {
    public static void beginSection(String sectionName) {
        if (Build.VERSION.SDK_INT >= 18) {
            beginSectionApi18(sectionName);
        }
    }

    /**
     * Keeping the Trace call in its own method marked for API 18 separates it from the code that
     * runs on older platforms.
     */
    @RequiresApi(18)
    private static void beginSectionApi18(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void endSection() {
        if (Build.VERSION.SDK_INT >= 18) {
            endSectionApi18();
        }
    }

    @RequiresApi(18)
    private static void endSectionApi18() {
        Trace.endSection();
    }
}
