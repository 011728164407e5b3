/*
 * Serves a volatile process-wide Logger initialised to a no-op logger; no method here replaces it.
 */
package com.synevik.library;

public final class GlobalLoggerHolder {
    private static final Logger NO_OP_INSTANCE = new NoOpLogger(null);
    private static volatile Logger instance;

    static {
        instance = NO_OP_INSTANCE;
    }

    public static Logger getInstance() {
        return instance;
    }
}
