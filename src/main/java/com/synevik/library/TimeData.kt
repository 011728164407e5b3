package com.synevik.library

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A point in time from the server, in milliseconds; null while the server sent none.
 */
data class TimeData(var time: Long? = null)

/**
 * Milliseconds of the first pattern that parses the start of the text (what follows is ignored),
 * or null when none does.
 */
fun String.parseWithPatterns(vararg patterns: String): Long? {
    /**
     * Order matters: the first pattern that parses a prefix of the text wins.
     */
    for (pattern in patterns) {
        try {
            // Not lenient, so out-of-range fields such as month 13 fail instead of rolling over.
            val format = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }
            return format.parse(this)?.time ?: continue
        } catch (ignored: ParseException) {
        }
    }
    return null
}
