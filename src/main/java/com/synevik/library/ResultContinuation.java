/*
 * Contract that maps a result to a follow-on Play services Task, possibly throwing.
 */
package com.synevik.library;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;

public interface ResultContinuation<TResult, TContinuationResult> {
    @NonNull
    Task<TContinuationResult> then(TResult task) throws Exception;
}
