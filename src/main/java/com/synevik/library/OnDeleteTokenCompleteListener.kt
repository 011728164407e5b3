/*
 * Resumes the delete-token continuation with Unit once the task completes, without checking
 * whether it succeeded. An exception from resuming is passed on as a failure.
 */
package com.synevik.library

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class OnDeleteTokenCompleteListener(
    private val cont: CancellableContinuation<Unit>,
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        try {
            if (cont.isActive) {
                cont.resume(Unit)
            }
        } catch (e: Exception) {
            if (cont.isActive) {
                cont.resumeWithException(e)
            }
        }
    }
}
