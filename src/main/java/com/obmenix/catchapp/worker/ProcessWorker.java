/*
 * Background job that sends whole vehicles, or a single image of a vehicle, for server-side
 * processing and reports the outcome through notifications. doWork reads vehicle ids, an optional
 * target image id, a position and a force flag from the input data. It filters the vehicles by the
 * repository's unprocessed list and by their current processing state, then passes each one to
 * processVehicle. processVehicle calls the vehicle repository, rewrites local image statuses to
 * match the answer, and returns a code that doWork turns into error counts and notifications. Any
 * counted error makes the run return retry, and getRunAttemptCount caps how long a vehicle keeps
 * being retried before it is marked failed.
 */
package com.obmenix.catchapp.worker;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.ui.activity.MainActivity;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.VehicleRepository;
import com.synevik.library.VehicleImageRepository;
import com.synevik.library.Logger2;
import com.synevik.library.ServiceLocator;
import com.synevik.library.CompleteSnackbar;
import com.synevik.library.PresetDao2;
import com.synevik.library.UserDao2;

import java.util.Arrays;

public class ProcessWorker extends Worker {

    /**
     * Once the run attempt count exceeds this, any non-success answer is treated as permanent;
     * since WorkManager counts attempts from 0, that happens from the fifth run on.
     */
    private static final int MAX_ATTEMPTS = 3;
    private final int errorNotificationId;
    private final int successNotificationId;
    private final Resources resources;
    private final VehicleRepository vehicleDao;
    private final VehicleImageRepository imageFileDao;
    private final UserDao2 userDao;
    private final PresetDao2 cameraPresetDao;
    private final String logTag = this.getClass().getName();
    private String vinLabel;

    public ProcessWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
        ServiceLocator.init2(appContext);
        this.resources = appContext.getResources();
        this.vehicleDao = ServiceLocator.getInstance().createVehicleRepository();
        this.imageFileDao = ServiceLocator.getInstance().createImageFileRepository();
        this.userDao = ServiceLocator.getInstance().getDataRepository();
        this.cameraPresetDao = ServiceLocator.getInstance().createMediaRepository();
        // The current time modulo one billion, plus one, stays within int range and is at least 1.
        // The success id is the next number, so the two ids differ within one worker.
        this.errorNotificationId = (int) (System.currentTimeMillis() % 1000000000) + 1;
        this.successNotificationId = errorNotificationId + 1;
    }

    private void showErrorNotification(@StringRes int titleResId, String text, String vehicleId) {
        // Each error notification gets its own time-derived id, which also serves as the
        // PendingIntent request code and is passed in the extras, so separate failures produce
        // separate notifications and intents.
        var notificationId = (int) (System.currentTimeMillis() % 1000000000) + 1;
        var intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setAction("OPEN_CAMERA_ACTION");
        intent.putExtra("notificationId", notificationId);
        intent.putExtra("vehicleId", vehicleId);
        intent.putExtra("DEEP_LINK", "CAMERA");
        // Below Android 12 an existing pending intent with the same request code is cancelled and
        // replaced; from Android 12 on, the intent is created immutable, since that release
        // requires a mutability flag.
        var flags = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? PendingIntent.FLAG_CANCEL_CURRENT : PendingIntent.FLAG_IMMUTABLE;
        var pendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, intent, flags);

        var title = resources.getString(titleResId);
        new CompleteSnackbar(getApplicationContext(), notificationId, title, text)
                .setContentIntent(pendingIntent)
                .setAutoCancel2(false)
                .setShowWhen(true)
                .setDefaults()
                .show();
    }

    /**
     * Shows the vinLabel that doWork set for the vehicle just processed, so it must be called
     * after that assignment; every success notification in one run uses the same
     * successNotificationId.
     */
    private void showSuccessNotification(@StringRes int titleResId, int notificationId) {
        var title = resources.getString(titleResId);
        new CompleteSnackbar(getApplicationContext(), notificationId, title, vinLabel)
                .setAutoCancel2(false)
                .show();
    }

    @Override
    @NonNull
    public Result doWork() {
        Log.d(logTag, "doWork() - attemptCount: " + getRunAttemptCount());
        SystemClock.elapsedRealtime();
        try {
            var vehicleIds = getInputData().getStringArray("vehicleIds");
            var targetId = getInputData().getString("targetId");
            var force = getInputData().getBoolean("force", false);
            // position defaults to -1; together with a null targetId, this makes processVehicle
            // send the whole vehicle rather than one image.
            var position = getInputData().getInt("position", -1);

            Logger2.debug(logTag, "vehicleIds: " + (vehicleIds != null ? Arrays.toString(vehicleIds) : "null"));

            // Counts processing codes other than 0 and 400, plus per-vehicle exceptions. A
            // permanent 400 failure is not counted, so on its own it does not cause a retry.
            var errorCount = 0;
            if (vehicleIds != null && vehicleIds.length > 0) {
                var user = userDao.getCurrentUser();

                // Vehicle ids that still have images in status 2 or 3. Unless force is set, a null
                // or empty list means no vehicle is sent and the run succeeds.
                var unprocessedVehicleIds = imageFileDao.getAllUnprocessed(Arrays.asList(2, 3));
                Logger2.debug(logTag, "unprocessedVehicleIds: " + (unprocessedVehicleIds != null ? Arrays.toString(unprocessedVehicleIds.toArray()) : "null"));
                if (force || (unprocessedVehicleIds != null && unprocessedVehicleIds.size() > 0)) {
                    for (var vehicleId : vehicleIds) {
                        try {
                            // If getCurrentUser returned null, this throws for every vehicle and
                            // each one is counted as an error, so the run ends in retry.
                            var vehicleRes = vehicleDao.getVehicleForUser(user.getId(), vehicleId);
                            // Skip vehicles that are still being processed
                            if (
                                    vehicleRes != null &&
                                    !("processing".equalsIgnoreCase(vehicleRes.getStatus()) &&
                                            vehicleRes.getCurrentProcessingCount() > 0)
                            ) {
                                // If no preset is found, preset.getId() below throws; the
                                // per-vehicle catch handles that and counts it as an error.
                                var preset = cameraPresetDao.getCameraPreset(user.getId(), vehicleId, vehicleRes.getProfileId());
                                vinLabel = "VIN: " + vehicleRes.getVin();

                                // With force set, the unprocessed list is not consulted, which
                                // also covers the case where it was null.
                                if (force || unprocessedVehicleIds.contains(vehicleId)) {
                                    var result = processVehicle(user, vehicleId, preset.getId(), targetId, position, force);
                                    // Example: a result of 7 is counted as an error and shows
                                    // nothing, so the run ends in retry; 400 shows an error
                                    // notification without being counted; 0 shows a success
                                    // notification.
                                    if (result != 0 && result != 400) {
                                        errorCount++;
                                    }
                                    if (result == 0) {
                                        showSuccessNotification(R.string.vehicle_sent_on_processing, successNotificationId);
                                        Logger2.debug(logTag, "ProcessWorker.doWork() - successful vehicle processing");
                                    } else if (result == 400) {
                                        Logger2.error(logTag, "ProcessWorker.doWork() - permanently failed processing");
                                        showErrorNotification(R.string.error_processing_vehicle, vinLabel, vehicleId);
                                    }
                                } else {
                                    Logger2.debug(logTag, "ProcessWorker.doWork() - vehicle already processed");
                                }
                            }
                        } catch (Exception e) {
                            errorCount++;
                            Logger2.error(logTag, "ProcessWorker.doWork() - error: " + e.getMessage());
                        }
                    }
                }
            }

            // Also reached with zero errors when no vehicle ids were given or no vehicle
            // qualified.
            if (errorCount == 0) {
                Logger2.debug(logTag, "ProcessWorker.doWork() - success!");
                return Result.success();
            }
        } catch (Exception e) {
            Logger2.error(logTag, "ProcessWorker.doWork() - error: " + e.getMessage());
        }

        // Reached after any counted error, or after an exception outside the per-vehicle loop.
        return Result.retry();
    }

    /**
     * Returns 0 on success, 400 on a permanent failure and 7 when the work should be retried.
     */
    private int processVehicle(UserEntity user, String vehicleId, String presetId, String imageId, int position, boolean force) {
        // Without a target image id, or with a negative position, the whole vehicle is sent. Its
        // images in status 2 or 1 move to 3 on success, or to 0 on permanent failure. Otherwise
        // only the image with that id and position is sent, and the longer status list is passed
        // to the repository.
        if (imageId == null || position <= -1) {
            var vehicleUploadRes = vehicleDao.processVehicle2(user.getId(), vehicleId, force);
            if (vehicleUploadRes.getStatus() == 1) {
                imageFileDao.updateStatus(user.getId(), vehicleId, presetId, 3, new int[]{2, 1});
                return 0;
            } else if (vehicleUploadRes.getErrorCode() == 400 || getRunAttemptCount() > MAX_ATTEMPTS) {
                imageFileDao.updateStatus(user.getId(), vehicleId, presetId, 0, new int[]{2, 1});
                vehicleDao.updateVehicleStatus(vehicleId, 0);
                return 400;
            }
        } else {
            var imageUploadRes = vehicleDao.processImage2(user.getId(), vehicleId, presetId, imageId, position, force);
            var statuses = new int [] {1, 2, 6, 4, 3, 5, 7};
            if (imageUploadRes.getStatus() == 1) {
                imageFileDao.updateStatusWithIndex(user.getId(), vehicleId, presetId, imageId, position, statuses, 3);
                return 0;
            } else if (imageUploadRes.getErrorCode() == 400 || getRunAttemptCount() > MAX_ATTEMPTS) {
                imageFileDao.updateStatusWithIndex(user.getId(), vehicleId, presetId, imageId, position, statuses, 0);
                vehicleDao.updateVehicleStatus(vehicleId, 0);
                return 400;
            }
        }
        // Reached when the server did not accept the request but the failure is neither a 400 nor
        // past the attempt limit, so the caller counts it as an error.
        return 7;
    }
}
