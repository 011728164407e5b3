/*
 * Callback that passes each status and optional result to ResultTasks.setResult for the task
 * source given at construction; the client argument is not stored.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

final class StatusTaskCallback extends StatusResultCallbacks {
    final ResultTaskSource taskCompletionSource;

    StatusTaskCallback(StatusClient client, ResultTaskSource taskSource) {
        super();
        this.taskCompletionSource = taskSource;
    }

    @Override
    public final void onResult(Status status, @Nullable ApiResult result) {
        ResultTasks.setResult(status, result, this.taskCompletionSource);
    }
}
