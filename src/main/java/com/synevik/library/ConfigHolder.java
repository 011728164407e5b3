/*
 * Keeps a shared volatile DefaultConfigProvider instance; its two static methods have empty
 * bodies.
 */
package com.synevik.library;

import android.annotation.TargetApi;

public final class ConfigHolder {

    private static volatile ObsoleteMarker instance = new DefaultConfigProvider();

    public static void setLevel(final int level) {
    }

    @TargetApi(28)
    public static void setupApi28() {
    }
}
