/*
 * A single-argument function object that returns its argument unchanged, including null.
 */
package com.synevik.library

internal object IdentityFunction : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = p1
}
