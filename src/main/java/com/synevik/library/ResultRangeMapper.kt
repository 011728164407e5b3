/*
 * A function object that maps a regex match to its matched index range.
 */
package com.synevik.library

import kotlin.jvm.internal.Lambda

internal object ResultRangeMapper : Lambda<IntRange>(1), Function1<MatchResult, IntRange> {
    override fun invoke(result: MatchResult): IntRange = result.range
}
