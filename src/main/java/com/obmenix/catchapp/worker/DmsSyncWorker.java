/*
 * Sends selected DMS entries of the current user to the server in the background. enqueueSync puts
 * the ids and a profile id into the input, requires a network connection and sets a linear
 * 10-second backoff. doWork loads the matching entries and calls updateUserDms for each one,
 * counting a status of 1 as a success. A run in which any entry failed is retried, and after the
 * run attempt count reaches 3 the worker gives up and still reports success.
 */
package com.obmenix.catchapp.worker;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.obmenix.catchapp.db.entity.DmsEntity;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.synevik.library.DmsRepository;
import com.synevik.library.Logger2;
import com.synevik.library.ServiceLocator;
import com.synevik.library.UserDao2;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DmsSyncWorker extends Worker {

    private final String tag = getClass().getName();
    private final UserDao2 session;
    private final DmsRepository dmsDao;


    public DmsSyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ServiceLocator.init2(context);
        dmsDao = ServiceLocator.getInstance().createDmsRepository();
        session = ServiceLocator.getInstance().getDataRepository();
    }


    /**
     * Enqueue DMS synchronization request
     */
    public static void enqueueSync(@NonNull Context context, String[] dmsIds, String profileId) {
        Data input = new Data.Builder()
                .putStringArray("dmsIds", dmsIds)
                .putString("profileId", profileId)
                .build();

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(DmsSyncWorker.class);
        if (Build.VERSION.SDK_INT >= 31) {
            requestBuilder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
        }

        // With linear backoff the wait grows by the base delay on each attempt: 10 s, then 20 s,
        // then 30 s.
        OneTimeWorkRequest workRequest = requestBuilder
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                .setInputData(input)
                .setConstraints(constraints)
                .build();

        WorkManager.getInstance(context).enqueue(workRequest);
    }


    @NonNull
    @Override
    public Result doWork() {
        Logger2.debug(tag, "doWork()");

        // Both counters start at 0, so a run with null dmsIds, or one that throws before the list
        // loads, has 0 == 0 and succeeds.
        int successCount = 0;
        int totalCount = 0;

        String[] dmsIds = getInputData().getStringArray("dmsIds");
        String profileId = getInputData().getString("profileId");

        try {
            if (dmsIds != null) {
                UserEntity currentUser = session.getCurrentUser();
                List<DmsEntity> dmsList = dmsDao.getDmsListByTypes(currentUser.getId(), dmsIds, profileId);

                // If updateUserDms throws partway through the loop, totalCount is already set and
                // successCount is lower, so the run is retried.
                totalCount = dmsList.size();
                for (DmsEntity item : dmsList) {
                    int effect = dmsDao.updateUserDms(item).getStatus();
                    if (effect == 1) {
                        ++successCount;
                    }
                }
            }

        } catch (Exception ex) {
            Logger2.error(tag, "doWork() - error: " + ex.getMessage());
        }

        if (successCount == totalCount) {
            return Result.success();
        }

        // The attempt count is 0 on the first run, so attempts 0, 1 and 2 retry and attempt 3 ends
        // the work. That makes four runs at most.
        if (getRunAttemptCount() >= 3) {
            Logger2.error(tag, "doWork() - failed!");
            return Result.success();
        } else {
            Logger2.error(tag, "doWork() - retry count: " + getRunAttemptCount());
            return Result.retry();
        }
    }
}
