/*
 * Resumes the delete-token continuation with the task's failure, unless it was already resumed or
 * cancelled.
 */
package com.synevik.library

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class OnDeleteTokenFailureListener(
    private val cont: CancellableContinuation<Unit>,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        if (cont.isActive) {
            cont.resumeWithException(e)
        }
    }
}
