/*
 * Turns a finished token Task into a resume of the waiting continuation, skipping the resume if
 * the continuation was already resumed or cancelled.
 */
package com.synevik.library

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class OnTokenCompleteListener(
    private val cont: CancellableContinuation<String?>,
) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        try {
            // Reading the result of a failed task throws and is passed on below
            val token = task.result
            // An unsuccessful task whose result did not throw resumes with null, which getToken
            // turns into an empty string.
            val result = if (task.isSuccessful) token else null
            if (cont.isActive) {
                cont.resume(result)
            }
        } catch (e: Exception) {
            if (cont.isActive) {
                cont.resumeWithException(e)
            }
        }
    }
}
