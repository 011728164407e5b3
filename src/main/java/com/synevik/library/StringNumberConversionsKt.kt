package com.synevik.library

/**
 * Parses the string as an [Int] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.toIntOrNull(): Int? = toIntOrNullWithRadix(10)

/**
 * Parses the string as an [Int] number with a specified [radix] and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.toIntOrNullWithRadix(radix: Int): Int? {
    checkRadix(radix)

    val length = this.length
    if (length == 0) return null

    var index = 0
    var isNegative = false
    // Digits are accumulated as a negative number so MIN_VALUE, which has no positive counterpart,
    // still parses. limit is the lowest value the running result may reach.
    var limit = -0x7FFFFFFF

    val firstChar = this[0]
    // Chars below '0' include '+' and '-'. A sign on its own is not a number.
    if (firstChar < '0') { // Possible leading "+" or "-"
        if (length == 1) return null
        index = 1
        when (firstChar) {
            '-' -> {
                isNegative = true
                limit = Integer.MIN_VALUE
            }
            '+' -> {}
            else -> return null
        }
    }

    // The bound is narrowed to limit / radix only once the default one is passed
    val limitForMaxRadix = -0x7FFFFFFF / 36
    var limitBeforeMul = limitForMaxRadix
    var result = 0

    while (index < length) {
        val digit = digitOf(this[index], radix)
        if (digit < 0) return null
        // result * radix cannot overflow while result stays at or above the bound for radix 36.
        // Only after passing it is the tighter bound limit / radix computed, and only once.
        if (result < limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = limit / radix
            if (result < limitBeforeMul) return null
        }
        result *= radix
        // Checks that result - digit >= limit without overflowing. For "2147483648", result is
        // -2147483640 and limit + 8 is -2147483639, so it returns null. With '-', limit + 8 is
        // -2147483640, so the value parses.
        if (result < limit + digit) return null
        result -= digit
        index += 1
    }

    // result is zero or negative here, so negating it gives the positive value.
    return if (isNegative) result else -result
}


/**
 * Parses the string as a [Long] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.toLongOrNull(): Long? = toLongOrNullWithRadix(10)

/**
 * Parses the string as a [Long] number with a specified [radix] and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.toLongOrNullWithRadix(radix: Int): Long? {
    checkRadix(radix)

    val length = this.length
    if (length == 0) return null

    var index = 0
    var isNegative = false
    // This uses the same negative accumulation as the Int version, over Long bounds.
    var limit = -9223372036854775807L
    val firstChar = this[0]
    if (firstChar < '0') { // Possible leading "+" or "-"
        if (length == 1) return null

        index = 1
        when (firstChar) {
            '-' -> {
                isNegative = true
                limit = Long.MIN_VALUE
            }
            '+' -> {}
            else -> return null
        }
    }

    // The bound is narrowed to limit / radix only once the default one is passed
    val limitForMaxRadix = -9223372036854775807L / 36
    var limitBeforeMul = limitForMaxRadix
    var result = 0L
    while (index < length) {
        val digit = digitOf(this[index], radix)
        if (digit < 0) return null
        if (result < limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = limit / radix
            if (result < limitBeforeMul) return null
        }

        result *= radix
        val longDigit = digit.toLong()
        if (result < limit + longDigit) return null

        result -= longDigit
        index++
    }

    return if (isNegative) result else -result
}
