/*
 * Schedules one request as a task, or several requests together as one batch task.
 */
package com.synevik.library;

import androidx.annotation.NonNull;

public interface TaskScheduler {
    @NonNull
    ResultTask<BatchResult> scheduleAll(@NonNull ApiRequest... requests);

    @NonNull
    ResultTask<ApiResult> schedule(@NonNull ApiOptions request);
}
