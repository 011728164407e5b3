package com.synevik.library

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Turns text from one form into another. */
interface StringConverter {
    /**
     * A null source is allowed; the result is never null.
     */
    fun convert(source: CharSequence?): String
}

/** The date the text gives in the pattern, or null when it does not fit the pattern. */
internal fun String.parseDate(sourcePattern: String): Date? = try {
    // Locale.US keeps month and day names the same whatever the device's locale.
    SimpleDateFormat(sourcePattern, Locale.US).parse(this)
} catch (e: ParseException) {
    null
}

/** The date in the pattern, or "" for no date. */
internal fun Date?.formatString(targetPattern: String): String =
    this?.let { SimpleDateFormat(targetPattern, Locale.US).format(it) } ?: ""
