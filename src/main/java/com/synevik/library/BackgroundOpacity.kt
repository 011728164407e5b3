/*
 * Three opacity levels for a background, visible only within this module.
 */
package com.synevik.library

internal enum class BackgroundOpacity {
    UNCHANGED,
    TRANSLUCENT,
    OPAQUE
}
