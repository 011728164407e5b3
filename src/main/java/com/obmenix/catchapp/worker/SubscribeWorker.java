/*
 * Sends this device's Firebase Cloud Messaging token to the server once a network connection is
 * available. Calling a enqueues the single unique job. WorkManager then builds the worker, whose
 * constructor prepares ServiceLocator before doWork needs its API service. doWork blocks on the
 * token task, posts the token, and turns the HTTP outcome into success or failure, while thrown
 * errors ask WorkManager to retry.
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

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obmenix.catchapp.network.model.device.Device;
import com.synevik.library.Logger2;
import com.synevik.library.ServiceLocator;

/**
 * Registers this device's push token with the server (POST v1/devices), so that the server's
 * events reach MyFirebaseMessagingService.
 */
public class SubscribeWorker extends Worker {
    private final String tag = getClass().getName();

    public SubscribeWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ServiceLocator.init2(context);
    }

    /**
     * Enqueues the registration; a newer token's registration replaces one still pending.
     */
    public static void a(Context context) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SubscribeWorker.class)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build();
        WorkManager.getInstance(context).enqueueUniqueWork("subscribeDevice", ExistingWorkPolicy.REPLACE, request);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            // Tasks.await blocks this worker thread until the token task completes, which is
            // allowed because doWork runs off the main thread.
            String token = Tasks.await(FirebaseMessaging.getInstance().getToken());
            boolean subscribed = ServiceLocator.getInstance().getApiService()
                    .subscribeDevice(new Device(token)).execute().isSuccessful();
            // A server refusal is final (failure), but an exception, such as a failed token task
            // or a network error, is retried with WorkManager's backoff.
            return subscribed ? Result.success() : Result.failure();
        } catch (Exception e) {
            Logger2.error(tag, "doWork() - error: " + e.getMessage());
            return Result.retry();
        }
    }
}
