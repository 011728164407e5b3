/*
 * Class that cannot be instantiated and holds a zero constant, a Logger named after the class and
 * a LogHandler2 built with null.
 */
package com.synevik.library;

import java.util.logging.Logger;

final class LoggingConstants {

    public static final int NONE = 0;
    private static final Logger LOGGER = Logger.getLogger(LoggingConstants.class.getName());
    private static final LogHandler2 DEFAULT_INSTANCE = new LogHandler2(null);

    private LoggingConstants() {
    }
}
