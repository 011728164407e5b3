package com.synevik.library;

public interface TaskListener<T> {

    void onSuccess(TaskResult<T> result);

    /**
     * Errors get the same result type plus an exception callback.
     */
    void onError(TaskResult<T> result, ExceptionCallback callback);
}
