/*
 * Pairs two values through a function call; for example, to(1, "x") returns Pair(1, "x").
 */
package com.synevik.library

import kotlin.Pair as Pair2

fun <A, B> to(a: A, b: B): Pair2<A, B> = Pair2(a, b)
