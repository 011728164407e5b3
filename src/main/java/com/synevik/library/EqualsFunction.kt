/*
 * A two-argument function object that compares its arguments with the null-safe == operator.
 */
package com.synevik.library

internal object EqualsFunction : Function2<Any?, Any?, Boolean> {
    override fun invoke(p1: Any?, p2: Any?): Boolean = p1 == p2
}
