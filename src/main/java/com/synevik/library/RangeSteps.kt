/*
 * Aligns a range end down to the last value reachable from the start in whole steps, and floorMod
 * keeps remainders nonnegative for negative values.
 */
package com.synevik.library

private fun floorMod(value: Int, mod: Int): Int {
    val r = value % mod
    return if (r < 0) r + mod else r
}

private fun stepDistance(from: Int, to: Int, step: Int): Int {
    return floorMod(floorMod(from, step) - floorMod(to, step), step)
}

/**
 * For example, (0, 10, 3) gives 9 and (10, 0, -3) gives 1.
 */
internal fun alignToStep(from: Int, to: Int, step: Int): Int {
    return when {
        step > 0 -> if (from < to) to - stepDistance(to, from, step) else to
        step < 0 -> if (from > to) to + stepDistance(from, to, -step) else to
        else -> throw IllegalArgumentException("Step is zero.")
    }
}
