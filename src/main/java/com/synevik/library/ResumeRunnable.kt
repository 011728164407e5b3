/*
 * Runnable that, when run, resumes the continuation with Unit through resumeUndispatched on the
 * given dispatcher.
 */
package com.synevik.library

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher

internal class ResumeRunnable(
    private val dispatcher: CoroutineDispatcher,
    private val continuation: CancellableContinuation<Unit>
) : Runnable {

    override fun run() {
        val unit = Unit
        with(continuation) { dispatcher.resumeUndispatched(unit) }
    }
}
