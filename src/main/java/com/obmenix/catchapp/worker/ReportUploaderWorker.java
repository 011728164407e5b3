/*
 * Queues and runs a one-time WorkManager job that asks Firebase Crashlytics to send the crash
 * reports it still holds. Calling b enqueues the work under the unique name TAG, and the job waits
 * for a network connection. WorkManager then builds the worker and calls doWork, which either
 * succeeds or fails once, with no retry.
 */
package com.obmenix.catchapp.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synevik.library.Logger2;

/**
 * Sends the crash reports kept on the device when the server asks for them (send.report.data).
 */
public class ReportUploaderWorker extends Worker {
    /** The unique name of the upload, under which the settings screen follows it. */
    public static final String TAG = "reportUploader";
    private final String tag = getClass().getName();

    public ReportUploaderWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void b(Context context) {
        // KEEP leaves an upload that is already queued or running in place, so repeated calls
        // before it finishes add no second job.
        WorkManager.getInstance(context).enqueueUniqueWork(TAG, ExistingWorkPolicy.KEEP, new OneTimeWorkRequest.Builder(ReportUploaderWorker.class)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build());
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            FirebaseCrashlytics.getInstance().sendUnsentReports();
            return Result.success();
        } catch (Exception e) {
            Logger2.error(tag, "doWork() - error: " + e.getMessage());
            // Any exception ends the job as failed, not retried; a later call to b can queue a
            // fresh one.
            return Result.failure();
        }
    }
}
