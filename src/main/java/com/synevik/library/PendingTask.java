package com.synevik.library;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * An asynchronous task producing a result.
 */
public abstract class PendingTask<ResultT> {

    /**
     * Checks if the task has completed.
     */
    public abstract boolean isComplete();

    /**
     * Checks if the task has completed successfully.
     */
    public abstract boolean isSuccessful();

    /**
     * Gets the result of the task.
     */
    @NonNull
    public abstract ResultT getResult();

    /**
     * Retrieves the exception of the task.
     *
     * @return The exception, or null.
     */
    @Nullable
    public abstract Exception getException();

    /**
     * Adds an on-success listener.
     */
    @NonNull
    public abstract PendingTask<ResultT> addOnSuccessListener(@NonNull SuccessListener<ResultT> listener);

    /**
     * Adds an on-failure listener run on the given executor.
     */
    @NonNull
    public abstract PendingTask<ResultT> addOnFailureListener(@NonNull Executor executor,
                                                              @NonNull FailureListener onFailureListener);

    /**
     * Adds an on-complete listener run on the given executor.
     */
    @NonNull
    public abstract PendingTask<ResultT> addOnCompleteListener(@NonNull Executor executor,
                                                               @NonNull CompleteListener<? super ResultT> onCompleteListener);

    /**
     * Adds an on-complete listener.
     */
    @NonNull
    public abstract PendingTask<ResultT> addOnCompleteListener(CompleteListener<? super ResultT> onCompleteListener);
}
