/*
 * Three matching modes: exact, inexact or automatic.
 */
package com.synevik.library

internal enum class MatchMode {
    EXACT,
    INEXACT,
    AUTOMATIC
}
