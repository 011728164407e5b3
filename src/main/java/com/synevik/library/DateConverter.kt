/*
 * Turns a "MM / dd / yyyy" string into a "yyyy-MM-dd HH:mm:ss" string, and returns empty for null
 * input.
 */
package com.synevik.library

class DateConverter : StringConverter {
    override fun convert(source: CharSequence?): String {
        if (source == null) return ""
        return source
            .toString()
            .parseDate(sourcePattern = "MM / dd / yyyy")
            .formatString(targetPattern = "yyyy-MM-dd HH:mm:ss")
    }
}
