/*
 * Treats the receiver as a regex pattern and returns the requested group from its first match in
 * the given text.
 */
package com.synevik.library

/**
 * Returns null when the text is null, when nothing matches, or when that group took no part in the
 * match; the pattern is compiled on every call.
 */
fun String.getGroupValue(trackingSource: CharSequence?, groupIndex: Int): String? =
    trackingSource?.let {
        val regex = Regex(this)
        val matcher = regex.find(it)
        matcher?.groups?.get(groupIndex)?.value
    }
