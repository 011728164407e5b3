/*
 * Links a finished task to a CompletableTask. Success, failure and cancellation are copied into
 * completionSource on the calling thread. onComplete instead schedules a ContinuationRunner on the
 * given executor, passing this object and the finished task.
 */
package com.synevik.library;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

final class TaskContinuation<TResult, TContinuationResult> implements SuccessListener<TContinuationResult>, FailureListener, CancelListener, TaskCallback {

    private final Executor executor;
    private final ResultContinuation task;
    private final CompletableTask completionSource;

    public TaskContinuation(@NonNull Executor executor, @NonNull ResultContinuation task, @NonNull CompletableTask completionSource) {
        this.executor = executor;
        this.task = task;
        this.completionSource = completionSource;
    }

    /**
     * Returns the stored continuation of a given instance through a static method.
     */
    static ResultContinuation getContinuation(TaskContinuation continuation) {
        return continuation.task;
    }

    @Override
    public final void onCanceled() {
        completionSource.setCanceled();
    }

    @Override
    public final void onComplete(@NonNull Task2 task) {
        // Nothing runs here directly; the executor chooses the thread.
        executor.execute(new ContinuationRunner(this, task));
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        completionSource.setException(e);
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        completionSource.setResult(result);
    }
}
