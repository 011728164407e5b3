/*
 * Runs a lazily started job: the coroutine is created from the factory without starting it, and
 * onStart resumes it once.
 */
package com.synevik.library

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

private class ScopedLaunchJob(
    context: CoroutineContext,
    factory: ScopedFactory
) : ScopedJobBase(context, active = false) {

    private val block = factory.createCoroutineUnintercepted(this, this)

    override fun onStart() {
        block.resumeWithUnit(this)
    }
}
