/*
 * Counts the bytes that the UTF-8 encoding of chars beginIndex until endIndex would take, without
 * encoding them. Each char adds 1, 2 or 3 bytes according to its code range. A valid surrogate
 * pair adds 4 and advances two chars, while a lone or reversed surrogate counts as 1.
 */
package com.synevik.library

fun String.utf8Size(
    beginIndex: Int = 0,
    endIndex: Int = length
): Long {
    // The bounds must satisfy 0 <= beginIndex <= endIndex <= length, or else an
    // IllegalArgumentException is thrown; equal bounds give 0.
    require(beginIndex >= 0) { "beginIndex < 0: $beginIndex" }
    require(endIndex >= beginIndex) {
        "endIndex < beginIndex: $endIndex < $beginIndex"
    }
    require(endIndex <= length) {
        "endIndex > string.length: $endIndex > ${length}"
    }

    var result = 0L
    var i = beginIndex
    while (i < endIndex) {
        val c = this[i]
        when {
            c.code < 0x80 -> {
                result += 1L

                i += 1
            }
            c.code < 0x800 -> {
                result += 2L

                i += 1
            }
            c.isSurrogate() -> {
                val low = if (i + 1 < endIndex) this[i + 1] else '\u0000'
                // For example, in "a😀" the 'a' adds 1, then the high surrogate U+D83D followed by
                // the low surrogate U+DE00 adds 4, for a total of 5. A high surrogate that is the
                // last char before endIndex sees low as U+0000 and counts as 1.
                if (c.code > 0xDBFF || (0xDC00 > low.code) || (low.code > 0xDFFF)) {
                    result += 1L

                    i += 1
                } else {
                    result += 4L

                    i += 2
                }
            }
            else -> {
                result += 3L

                i += 1
            }
        }
    }

    return result
}
