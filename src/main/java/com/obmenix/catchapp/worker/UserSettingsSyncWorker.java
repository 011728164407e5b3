/*
 * Syncs the user's settings for one profile with the server as unique one-time WorkManager work.
 * enqueueSync builds a request that waits for a network connection, carries the profileId and
 * replaces any pending sync. doWork then calls the settings repository and maps its status to
 * success, retry or failure.
 */
package com.obmenix.catchapp.worker;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.obmenix.catchapp.network.rest.ApiService;
import com.synevik.library.Logger2;
import com.synevik.library.ServiceLocator;
import com.synevik.library.UserApiRepository;
import com.synevik.library.UserDao2;

public class UserSettingsSyncWorker extends Worker {
    private final String logTag = getClass().getName();

    private final UserDao2 userRepository;
    private final UserApiRepository repository;
    private final ApiService apiService;

    public UserSettingsSyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        ServiceLocator.init2(context);

        userRepository = ServiceLocator.getInstance().getDataRepository();
        repository = ServiceLocator.getInstance().createUserApiRepository();
        apiService = ServiceLocator.getInstance().getApiService();
    }

    /**
     * The unique name "syncUserSettings" with REPLACE means a new call cancels an unfinished
     * earlier sync, so only the newest profileId is synced.
     */
    public static void enqueueSync(Context context, String profileId) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        Data data = new Data.Builder()
                .putString("profileId", profileId)
                .build();

        OneTimeWorkRequest.Builder b = new OneTimeWorkRequest.Builder(UserSettingsSyncWorker.class);
        // Expedited work is requested only from Android 12 on; older releases enqueue plain work.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Run as expedited work; when the quota is used up, run as regular work
            b.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
        }

        OneTimeWorkRequest request = b
                .setInputData(data)
                .setConstraints(constraints)
                .build();

        WorkManager
                .getInstance(context)
                .enqueueUniqueWork("syncUserSettings", ExistingWorkPolicy.REPLACE, request);
    }

    /**
     * Succeeds once the server takes the settings; otherwise returns retry until the run attempt
     * count reaches 3, and failure from then on. A missing or empty profileId falls back to
     * "DEFAULT_PROFILE_ID".
     */
    @NonNull
    @Override
    public Result doWork() {
        Logger2.debug(logTag, "doWork()");

        try {
            String profileId = getInputData().getString("profileId");
            if (profileId == null || profileId.isEmpty()) {
                profileId = "DEFAULT_PROFILE_ID";
            }

            // Only status 1 counts as success; any other status or an exception falls through to
            // the retry check below.
            if (repository.syncSettings(profileId).getStatus() == 1) {
                return Result.success();
            }
        } catch (Exception e) {
            Logger2.error(logTag, "doWork() - error: " + e.getMessage());
        }

        // getRunAttemptCount starts at 0, so runs at counts 0, 1 and 2 retry and the fourth run
        // fails for good.
        if (getRunAttemptCount() < 3) {
            Logger2.error(logTag, "doWork() - retry count: " + getRunAttemptCount());
            return Result.retry();
        } else {
            Logger2.error(logTag, "doWork() - failed!");
            return Result.failure();
        }
    }
}
