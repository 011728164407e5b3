/*
 * Log verbosity levels, declared from DEBUG up to ERROR, with NONE last.
 */
package com.synevik.library

enum class LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    NONE
}
