/*
 * Base for suspend lambdas that also records an arity. toString reports a lambda when there is no
 * completion and a continuation otherwise.
 */
package com.synevik.library

import kotlin.coroutines.Continuation

internal abstract class SuspendLambda(
    override val arity: Int,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.b(completion), FunctionBase2<Any?> {

    /**
     * Without a completion, toString gives the lambda rendering.
     */
    constructor(arity: Int) : this(arity, null)

    override fun toString(): String =
        if (completion == null)
            renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}
