package com.synevik.library;

import androidx.annotation.NonNull;

/**
 * Chains a follow-up step onto a result; the returned task must not be null.
 */
public interface ResultContinuation<TResult, TContinuationResult> {
    @NonNull
    ResultTask<TContinuationResult> then(TResult task) throws Exception;
}
