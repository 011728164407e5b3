/*
 * Names three buffer overflow policies: suspend, drop oldest or drop latest.
 */
package com.synevik.library

internal enum class BufferOverflow {
    SUSPEND,

    DROP_OLDEST,

    DROP_LATEST;
}
