/*
 * Non-instantiable holder of a zero constant, a Logger named after the class, and a LogSink built
 * with null.
 */
package com.synevik.library;

import java.util.logging.Logger;

final class LoggerHolder {
    public static final int DEFAULT_VALUE = 0;
    private static final Logger LOGGER = Logger.getLogger(LoggerHolder.class.getName());
    private static final LogSink defaultInstance = new LogSink(null);

    private LoggerHolder() {}
}
