package com.synevik.library

// What the stdlib copies here call but the stdlib keeps internal, each as small as its callers
// make it.

/** Sentinel of a lazy value not computed yet (the stdlib's UNINITIALIZED_VALUE), for SafeLazy. */
internal object UninitializedValue

/** Throws unless radix is one Character.digit accepts; returns it (for toIntOrNullWithRadix). */
internal fun checkRadix(radix: Int): Int {
    // Character's range is 2 to 36, so radix 1 or 37 throws.
    if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
        throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}")
    }
    // Returned unchanged so a caller can pass it straight on.
    return radix
}

/** The value of char as a digit in radix, or -1 when it is none. */
internal fun digitOf(char: Char, radix: Int): Int = Character.digit(char.code, radix)

/** What StringHelper extends; nothing else names it, and StringHelper uses no member of it. */
internal open class bs
