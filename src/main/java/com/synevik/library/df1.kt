/*
 * Creates the block's coroutine without starting it, using this as both receiver and completion;
 * t0 then passes this to the coroutine's b.
 */
package com.synevik.library

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

internal class df1<T>(
    context: j20, block: suspend p20.() -> T
) : hc0<T>(context, false) {

    private val continuation = block.createCoroutineUnintercepted(this, this)

    override fun t0() {
        continuation.b(this)
    }
}
