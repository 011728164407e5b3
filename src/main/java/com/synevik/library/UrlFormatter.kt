package com.synevik.library

/** Turns text a person typed into a link. */
interface UrlFormatter {
    /**
     * rawUrl may be null, and a String is still returned.
     */
    fun format(rawUrl: CharSequence?): String
}

/** The text without surrounding blanks, or null when nothing is left. */
internal fun String.normalizedOrNull(): String? = trim().takeIf { it.isNotEmpty() }
