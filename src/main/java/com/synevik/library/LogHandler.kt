/*
 * Forwards java.util.logging records to LogWriter with a mapped priority; close and flush do
 * nothing.
 */
package com.synevik.library

import java.util.logging.Handler
import java.util.logging.LogRecord

object LogHandler : Handler() {

    override fun publish(record: LogRecord) {
        LogWriter.write(record.loggerName, logPriority(record), record.message, record.thrown)
    }

    override fun close() {}

    override fun flush() {}
}
