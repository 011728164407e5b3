/*
 * Runs as WorkManager background work that uploads the photos of one or more vehicles. doWork
 * reads vehicle ids, an optional targetId and position, a workType and a dmsId from the input
 * data, and pairs each vehicle with its camera preset. It then syncs and uploads all pending
 * images of each vehicle, or uploads one single image. In the whole-vehicle path it first fetches
 * the server's image list, removes remote images that have no local position, marks local images
 * already on the server, and uploads the rest one by one while updating a foreground progress
 * notification. Per-vehicle integer codes (0, 28, 29, 400) decide error notifications, follow-up
 * actions chosen by workType, and whether the run ends in success or retry.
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
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.obmenix.catchapp.db.def.ClearType;
import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.db.entity.VehicleEntity;
import com.obmenix.catchapp.db.relation.VehicleAndPreset;
import com.obmenix.catchapp.network.model.BaseModel;
import com.obmenix.catchapp.network.model.ImageModel;
import com.obmenix.catchapp.network.model.vehicle.VehicleImageParams;
import com.obmenix.catchapp.ui.activity.MainActivity;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.ActivityRestarter;
import com.synevik.library.CompleteSnackbar;
import com.synevik.library.DmsRepository;
import com.synevik.library.Logger2;
import com.synevik.library.PresetDao2;
import com.synevik.library.ProgressSnackbar;
import com.synevik.library.Resource2;
import com.synevik.library.ServiceLocator;
import com.synevik.library.UploadNotification;
import com.synevik.library.UserDao2;
import com.synevik.library.VehicleImageRepository;
import com.synevik.library.VehicleProcessor;
import com.synevik.library.VehicleRepository;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Each instance takes its repositories from ServiceLocator when it is built, and shows its ongoing
 * notification as foreground info at once, so the notification exists before doWork starts.
 */
public class UploadWorker extends Worker {
    /**
     * Lower bound in milliseconds on how long doWork runs before it cancels the progress
     * notification.
     */
    private static final long MIN_PROGRESS_DURATION = 3000L;
    /**
     * Sleep in milliseconds that doWork uses instead when the run already lasted at least
     * MIN_PROGRESS_DURATION.
     */
    private static final long MIN_PROGRESS_UPDATE = 50L;

    private final String logTag = getClass().getName();
    /**
     * Set to 2005 in the constructor and shared by the foreground notification, every update in
     * notifyProgress2 and the cancel at the end of doWork, so all of them act on one notification.
     */
    private final int notificationId;
    /**
     * Used only by uploadVehicleToDms2, so a new DMS error replaces the previous one's
     * notification; upload errors use clock-based ids instead.
     */
    private final int errorNotificationId = 501;

    private final VehicleRepository uploadRepository;
    /**
     * Despite the type name, it serves camera preset lookups and writes image status changes back.
     */
    private final PresetDao2 dao;
    private final UserDao2 userRepository;
    /**
     * Used to delete queue entries whose local file is gone and to store an image found already on
     * the server.
     */
    private final VehicleImageRepository uploadQueue;
    private final VehicleProcessor vehicleProcessor;

    private final ProgressSnackbar progressNotification;

    private final Resources resources;

    public UploadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        Logger2.debug(logTag, "constructor() - attemptCount: " + getRunAttemptCount());

        // Initialised before any getInstance call below, because the locator supplies all five
        // repositories.
        ServiceLocator.init2(context);

        resources = context.getResources();

        uploadRepository = ServiceLocator.getInstance().createVehicleRepository();
        dao = ServiceLocator.getInstance().createMediaRepository();
        uploadQueue = ServiceLocator.getInstance().createImageFileRepository();
        userRepository = ServiceLocator.getInstance().getDataRepository();
        vehicleProcessor = ServiceLocator.getInstance().createVehicleProcessor();

        notificationId = 2005;

        // Build notification
        progressNotification = (ProgressSnackbar) new ProgressSnackbar(getApplicationContext(), notificationId,
                resources.getString(R.string.uploading_images), null)
                .setProgress(0, 0, true)
                .setPriority2(2)
                .setVisibility(-1)
                .setOngoing2(true);

        // Promotes the work to foreground with the indeterminate progress notification;
        // notifyProgress2 later posts to the same id and turns it into a determinate bar.
        setForegroundAsync(new ForegroundInfo(notificationId, progressNotification.build2()));
    }

    /**
     * Despite its name, this removes the given remote image ids of the vehicle through the
     * repository. It gets the ids that findMissingImageIds reports, which may be null when the
     * vehicle has no local images.
     */
    private void storeImageIds(String vehicleId, List<String> images) {
        uploadRepository.deleteVehicleImages2(vehicleId, images);
    }

    /**
     * Collects ids of server images whose position has no local image, skipping derived parts and
     * images of type "vin". It returns null when there are no local images, so nothing is reported
     * as missing then. Example: local positions {1, 2} and remote positions {1, 3, 5}, where 5 is
     * a vin image, give only the id at position 3.
     */
    private List<String> findMissingImageIds(Map<Integer, ImageFileEntity> localMap, Map<Integer, ImageModel> remoteMap) {
        if (localMap == null || localMap.isEmpty()) {
            return null;
        }

        List<String> images = new ArrayList<>();

        if (remoteMap != null) {
            try {
                Set<Map.Entry<Integer, ImageModel>> entrySet = remoteMap.entrySet();
                if (!entrySet.isEmpty()) {
                    for (Map.Entry<Integer, ImageModel> entry : entrySet) {
                        ImageModel image = entry.getValue();

                        if (image.getDerivedPart() != null) {
                            continue;
                        }

                        if ("vin".equals(image.getType())) {
                            continue;
                        }

                        if (!localMap.containsKey(entry.getKey())) {
                            images.add(entry.getValue().getId());
                        }
                    }
                }
            } catch (Exception e) {
                // Return what has been collected so far
            }
        }

        return images;
    }

    /**
     * Maps the user's local images with status 0 or 1 for this vehicle and preset by position. A
     * later image at the same position overwrites an earlier one, and a failed query, including a
     * null user, yields the entries added so far, possibly none.
     */
    private Map<Integer, ImageFileEntity> loadLocalImagesByPosition(final UserEntity user, final String vehicleId, final String presetId) {
        Map<Integer, ImageFileEntity> imagesMap = new HashMap<>();

        // Only images in these two states are candidates for upload, so images set to status 2
        // after an upload are left out.
        int[] statuses = new int[]{0, 1};

        try {
            List<ImageFileEntity> imageFiles = uploadRepository.getImageFilesByStatus(user.getId(), statuses, vehicleId, presetId, null, null);
            if (imageFiles != null && !imageFiles.isEmpty()) {
                for (ImageFileEntity image : imageFiles) {
                    imagesMap.put(image.getPosition(), image);
                }
            }
        } catch (Exception e) {
            // Return what has been collected so far
        }

        return imagesMap;
    }

    /**
     * Maps every local image of the vehicle and preset by position, with no user or status filter,
     * so it acts as the full local set when deciding which remote images lack a local counterpart.
     */
    private Map<Integer, ImageFileEntity> loadLocalImages(String vehicleId, String presetId) {
        Map<Integer, ImageFileEntity> imagesMap = new HashMap<>();

        try {
            List<ImageFileEntity> imageFiles = uploadRepository.getVehicleImageFiles(vehicleId, presetId);
            if (imageFiles != null && !imageFiles.isEmpty()) {
                for (ImageFileEntity image : imageFiles) {
                    imagesMap.put(image.getPosition(), image);
                }
            }
        } catch (Exception e) {
            // Return what has been collected so far
        }

        return imagesMap;
    }

    /**
     * Asks the server for the vehicle's images and keeps only those whose type is in
     * ClearType.IMAGE_TYPES, keyed by position. A non-success status, null data or an exception
     * gives an empty or partial map, never null.
     */
    private Map<Integer, ImageModel> fetchRemoteImages(String vehicleId) {
        Map<Integer, ImageModel> imagesMap = new HashMap<>();

        try {
            Resource2<List<ImageModel>> response = uploadRepository.getVehicleImagesFromServer(vehicleId);
            // Status 1 is treated as success here and in every other Resource2 check in this
            // class.
            if (response.getStatus() == 1 && response.getData() != null) {
                List<ImageModel> images = response.getData().stream()
                        .filter(UploadWorker::isImageType)
                        .collect(Collectors.toList());

                for (ImageModel image : images) {
                    imagesMap.put(image.getPosition(), image);
                }
            }
        } catch (Exception e) {
            // Return what has been collected so far
        }

        return imagesMap;
    }

    private static boolean isImageType(ImageModel imageModel) {
        return ClearType.IMAGE_TYPES.contains(imageModel.getType());
    }

    /**
     * An image counts as not uploaded when it has no server id yet or its id is missing from the
     * server list. isUploaded is its exact complement, so together they split every local image
     * into two groups.
     */
    private static boolean isNotUploaded(List<String> images, ImageFileEntity localImage) {
        return localImage.getImageId() == null || !images.contains(localImage.getImageId());
    }

    private static boolean isUploaded(List<String> remoteImages, ImageFileEntity localImage) {
        return localImage.getImageId() != null && remoteImages.contains(localImage.getImageId());
    }

    /**
     * Each call derives a fresh notification id from the clock, so errors for several vehicles
     * show as separate notifications and each PendingIntent gets its own request code. Example: a
     * millisecond value ending in 123456789 gives id 123456790.
     */
    private void showErrorNotification(@StringRes int textId, String note, String vehicleId) {
        // The modulo and +1 keep the id between 1 and 1,000,000,000, which fits an int.
        int notificationId = (int) (System.currentTimeMillis() % 1_000_000_000L) + 1;
        Intent notificationIntent = new Intent(getApplicationContext(), MainActivity.class);
        notificationIntent.setAction("OPEN_CAMERA_ACTION");
        notificationIntent.putExtra("notificationId", notificationId);
        notificationIntent.putExtra("vehicleId", vehicleId);
        notificationIntent.putExtra("DEEP_LINK", "CAMERA");

        int mutabilityFlags;
        // From Android 12 on a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // used there; older releases use FLAG_CANCEL_CURRENT, which replaces an earlier intent
        // with the same request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mutabilityFlags = PendingIntent.FLAG_IMMUTABLE;
        } else {
            mutabilityFlags = PendingIntent.FLAG_CANCEL_CURRENT;
        }

        // The notification id doubles as the request code, which keeps each error's intent
        // distinct.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, notificationIntent, mutabilityFlags);

        new CompleteSnackbar(getApplicationContext(), notificationId, resources.getString(textId), note)
                .setContentIntent(pendingIntent)
                .setAutoCancel2(false)
                .setShowWhen(true)
                .setDefaults()
                .show();
    }

    /**
     * Publishes done and total both as WorkManager progress data for observers and as a
     * determinate bar on the foreground notification id. uploadNewImages2 calls it after each
     * image, and uploadSingleImage2 calls it once.
     */
    private void notifyProgress2(int done, int total) {
        Log.d(logTag, "notifyProgress() - current: " + done + " - notificationId: " + notificationId);

        Data progress = new Data.Builder()
                .putInt("current", done)
                .putInt("total", total)
                .build();
        setProgressAsync(progress);

        // Notify manually to update value
        String title = resources.getString(R.string.uploading_images);
        String msg = resources.getString(R.string.current_progress) + " " + done + "/" + total;
        new ProgressSnackbar(getApplicationContext(), notificationId, title, msg)
                .setProgress(total, done, false)
                .show();
    }

    /**
     * Used for DMS errors with the fixed errorNotificationId; unlike showErrorNotification it
     * carries no tap intent.
     */
    private void showNotification(String title, int id, String text) {
        new CompleteSnackbar(getApplicationContext(), id, title, text)
                .setAutoCancel2(false)
                .show();
    }

    /**
     * Shows the vehicle's upload notification only for workType 4; other types return without
     * notifying.
     */
    private void showCompletionNotification(final String userId, final int workType, final String vehicleId) {
        if (workType != 4) {
            return;
        }

        new UploadNotification(getApplicationContext(), vehicleId)
                .show();
    }

    /**
     * Syncs one vehicle with the server, then uploads what is pending, and returns the code from
     * uploadNewImages2 (0, 28, 29 or 400), or 400 when any step here throws. Order matters: remote
     * ids are read before deletions, remote images with no local position are removed, local
     * images already on the server get status 2, and only the rest go on to upload.
     */
    private int uploadVehicleImages(final UserEntity user, final String vehicleId, final String presetId) {
        try {
            // Fetch latest images from server
            Map<Integer, ImageModel> remoteMap = fetchRemoteImages(vehicleId);

            // Extract remote ids
            List<String> remoteImageIds = remoteMap.values().stream()
                    .map(BaseModel::getId)
                    .collect(Collectors.toList());

            // Fetch local images
            Map<Integer, ImageFileEntity> localMap = loadLocalImages(vehicleId, presetId);

            // Find remote images that have no local counterpart
            List<String> imageIds = findMissingImageIds(localMap, remoteMap);

            storeImageIds(vehicleId, imageIds);
            // The full local map is no longer needed, because the upload set is loaded again below
            // with user and status filters.
            localMap.clear();

            // Fetch requested images from local storage
            Map<Integer, ImageFileEntity> imagesMap = loadLocalImagesByPosition(user, vehicleId, presetId);

            // Find images that are not uploaded yet
            List<ImageFileEntity> imageFiles = imagesMap.values().stream()
                    .filter(image -> UploadWorker.isNotUploaded(remoteImageIds, image))
                    .collect(Collectors.toList());

            // Find images that already exist on the server
            List<ImageFileEntity> uploadedFiles = imagesMap.values().stream()
                    .filter(image -> UploadWorker.isUploaded(remoteImageIds, image))
                    .collect(Collectors.toList());

            // Update image status to uploaded if already exists on the server
            for (ImageFileEntity imageFile : uploadedFiles) {
                // Images already on the server get status 2 and an epoch-millisecond timestamp,
                // the same values the upload path writes.
                imageFile.setStatus(2);
                imageFile.setTimestamp(new Date().getTime());
                dao.updateImageFile(imageFile);
            }

            // Remove lists from memory
            remoteMap.clear();
            imagesMap.clear();
            uploadedFiles.clear();

            // Upload new photos
            return uploadNewImages2(user, vehicleId, imageFiles);
        } catch (Exception e) {
            Logger2.error(logTag, "upload() - error: " + e.getMessage());
            UploadNotification uploadNotification = new UploadNotification(getApplicationContext(), vehicleId);

            // workType 1 shows a retry notification and every other type a failure notification; 1
            // is also the type for which doWork returns its input data with success.
            int workType = getInputData().getInt("workType", 0);
            if (workType == 1) {
                uploadNotification.showRetry();
            } else {
                uploadNotification.showFailure();
            }

            // In doWork, 400 counts as a permanent failure: it shows an error notification and
            // makes the run end in success instead of retry.
            return 400;
        }
    }

    /**
     * Starts vehicle processing only for workType 3; doWork calls it only after the vehicle's
     * upload ended with 0 or 28.
     */
    private void notifyVehicleReady(final String userId, final int workType, final String vehicleId) {
        // Run process vehicle
        if (workType != 3) {
            return;
        }

        vehicleProcessor.process(userId, vehicleId);
    }

    /**
     * Uploads each image in turn, counting skipped or missing-file images as done. It returns 28
     * for an empty list, 400 if any image failed after the run attempt count passed 3, 29 if some
     * image is still not done, and 0 otherwise. Example: 5 images with 4 uploaded and 1 failing on
     * attempt count 2 give 29, so the work is retried; the same failure at count 4 gives 400.
     */
    private int uploadNewImages2(UserEntity user, String vehicleId, List<ImageFileEntity> localImages) {
        if (localImages == null || localImages.isEmpty()) {
            return 28;
        }

        int total = localImages.size();

        int totalUploaded = 0;
        int uploadFailedPermanently = 0;

        for (ImageFileEntity image : localImages) {
            try {
                // Null entries count as done so that the progress count can still reach total.
                if (image == null) {
                    totalUploaded++;
                    continue;
                }

                // Images without a local file are skipped and counted as done
                if (image.getLocalPath() == null || image.getLocalPath().isEmpty()) {
                    totalUploaded++;
                    continue;
                }

                File file = new File(image.getLocalPath());
                // A queued image whose file is gone is dropped from the queue and counted as done
                // instead of failing the vehicle.
                if (!file.exists()) {
                    uploadQueue.deleteImage(image.getUserId(), image.getVehicleId(), image.getPresetId(), image.getTargetId());
                    totalUploaded++;
                    continue;
                }
            } catch (Exception e) {
                // Try the upload anyway
            }

            boolean uploadSuccess = false;

            try {
                VehicleImageParams params = new VehicleImageParams(image);

                // A new File is built from the path because the one from the check above is scoped
                // to that try block.
                Resource2<ImageModel> result = uploadRepository.createAndUploadImage2(user.getId(), vehicleId, params, new File(image.getLocalPath()));
                // Only a status 1 result with data counts as uploaded. The server's id is stored
                // on the image, so a later run sees it through isUploaded and does not upload it
                // again.
                if (result.getStatus() == 1 && result.getData() != null) {
                    image.setStatus(2);
                    image.setTimestamp(System.currentTimeMillis());
                    image.setImageId(result.getData().getId());

                    dao.updateImageFile(image);

                    // Upload was successful
                    uploadSuccess = true;
                    totalUploaded++;
                }
            } catch (Exception e) {
                Logger2.error(logTag, "uploadNewImages() - error: " + e.getMessage());
            }

            try {
                Logger2.info(logTag, "uploadNewImage() - attemptCount: " + getRunAttemptCount());
                if (!uploadSuccess) {
                    // getRunAttemptCount is 0 on the first run, so a failure becomes permanent
                    // only from count 4, the fifth run; the image's status is then reset to 0 with
                    // a fresh timestamp.
                    if (getRunAttemptCount() > 3) {
                        uploadFailedPermanently++;
                        image.setStatus(0);
                        image.setTimestamp(System.currentTimeMillis());
                        dao.updateImageFile(image);
                    }
                }

                // Update progress...
                notifyProgress2(totalUploaded, total);
            } catch (Exception e) {
                Logger2.error(logTag, "uploadNewImages() - error: " + e.getMessage());
            }
        }

        int finalResult = 0;

        Logger2.info(logTag, "uploadNewImage() - total: " + total + ", uploaded: " + totalUploaded + ", permanentlyFailed: " + uploadFailedPermanently);

        // A permanent failure outranks a partial success: one image past the attempt limit makes
        // the whole vehicle 400 even if other images would still need a retry.
        if (uploadFailedPermanently > 0) {
            // Notify error
            finalResult = 400;
        } else if (totalUploaded != total) {
            finalResult = 29;
        }

        return finalResult;
    }

    /**
     * Uploads the one image at targetId and position. Returns 28 when there is nothing to upload,
     * 0 on upload or when the image is already on the server, 29 on failure while the run attempt
     * count is 3 or less, and 400 on failure after that.
     */
    private int uploadSingleImage2(UserEntity user, String vehicleId, String presetId, String targetId, int position) {
        int totalUploaded = 0;

        // Looks up the exact image by user, vehicle, preset, target and position, with no status
        // filter, unlike the whole-vehicle path.
        ImageFileEntity image = uploadRepository.getImageFile(user.getId(), vehicleId, presetId, targetId, position);

        if (image == null) {
            return 28;
        }

        // A null path drops the queue entry and returns 28, so doWork treats the vehicle as done;
        // an empty path goes on to the file check, which ends the same way.
        if (image.getLocalPath() == null) {
            uploadQueue.deleteImage(image.getUserId(), image.getVehicleId(), image.getPresetId(), image.getTargetId());
            return 28;
        }

        File file = new File(image.getLocalPath());
        if (!file.exists()) {
            uploadQueue.deleteImage(image.getUserId(), image.getVehicleId(), image.getPresetId(), image.getTargetId());
            return 28;
        }

        boolean uploadSuccess = false;

        try {
            Map<Integer, ImageModel> remoteMap = fetchRemoteImages(vehicleId);

            // Skip already existing image
            if (image.getImageId() != null && !remoteMap.isEmpty()) {
                List<String> remoteImageIds = remoteMap.values().stream()
                        .map(BaseModel::getId)
                        .collect(Collectors.toList());
                if (remoteImageIds.contains(image.getImageId())) {
                    image.setStatus(2);
                    image.setTimestamp(new Date().getTime());
                    uploadQueue.insertImage(image);
                    // Returns 0, counted as done in doWork, without posting progress, since the
                    // finally block below is not reached from here.
                    return totalUploaded;
                }
            }

            VehicleImageParams params = new VehicleImageParams(image);

            Resource2<ImageModel> result = uploadRepository.createAndUploadImage2(user.getId(), vehicleId, params, file);
            if (result.getStatus() == 1 && result.getData() != null) {
                image.setStatus(2);
                image.setTimestamp(System.currentTimeMillis());
                image.setImageId(result.getData().getId());

                dao.updateImageFile(image);

                // Upload was successful
                uploadSuccess = true;
                totalUploaded++;
            }
        } catch (Exception e) {
            Logger2.error(logTag, "uploadSingleImage() - error: " + e.getMessage());
        }

        try {
            if (!uploadSuccess) {
                if (getRunAttemptCount() > 3) {
                    image.setStatus(0);
                    image.setTimestamp(System.currentTimeMillis());
                    dao.updateImageFile(image);
                }
            }
        } catch (Exception e) {
            Logger2.error(logTag, "uploadSingleImage() - error: " + e.getMessage());
        } finally {
            // Runs on every path that reaches this block, posting 1/1 after an upload and 0/1
            // otherwise.
            notifyProgress2(totalUploaded, 1); // setProgressAsync
        }

        int finalResult = 0;

        if (totalUploaded == 0) {
            // Notify error
            finalResult = getRunAttemptCount() > 3 ? 400 : 29;
        }

        return finalResult;
    }

    /**
     * Returns success when no vehicle qualified, when every vehicle ended with 0 or 28, or when
     * any vehicle hit 400. Any other outcome, or an exception in the final block, returns retry,
     * so WorkManager runs the whole batch again with a higher attempt count. Example: three
     * vehicles with results 0, 28 and 29 give 2 of 3 done and a retry; results 0, 29 and 400 give
     * success.
     */
    @Override
    @NonNull
    public Result doWork() {
        Log.d(logTag, "doWork() - attemptCount: " + getRunAttemptCount());

        // Elapsed realtime is monotonic, so a change of the wall clock cannot shorten or stretch
        // the minimum display time.
        long start = SystemClock.elapsedRealtime();

        String[] vehicleIds;
        List<VehicleAndPreset> list = new ArrayList<>();

        int totalUploaded = 0;
        int uploadFailedPermanently = 0;

        int workType = getInputData().getInt("workType", 0);
        int result;

        try {
            String targetId = getInputData().getString("targetId");
            // The default of -1 applies when position is absent; with no targetId or a negative
            // position, every vehicle takes the whole-vehicle path.
            int position = getInputData().getInt("position", -1);

            vehicleIds = getInputData().getStringArray("vehicleIds");
            Logger2.debug(logTag, "constructor() - vehicleIds: " + Arrays.toString(vehicleIds));

            if (vehicleIds != null && vehicleIds.length > 0) {
                // One current user is used for all vehicles. Vehicles not found for that user, or
                // without a preset for the vehicle's profile, stay out of the list and so out of
                // the success count.
                UserEntity user = userRepository.getCurrentUser();

                for (String vehicleId : vehicleIds) {
                    VehicleEntity v = uploadRepository.getVehicleForUser(user.getId(), vehicleId);
                    if (v == null) {
                        continue;
                    }
                    CameraPresetEntity p = dao.getCameraPreset(user.getId(), vehicleId, v.getProfileId());
                    if (p != null) {
                        list.add(new VehicleAndPreset(v, p));
                    }
                }

                for (VehicleAndPreset item : list) {
                    try {
                        VehicleEntity vehicle = item.getVehicle();
                        CameraPresetEntity preset = item.getPreset();

                        // Upload selected images
                        if (targetId == null || position <= -1) {
                            result = uploadVehicleImages(user, vehicle.getId(), preset.getId());
                        } else {
                            result = uploadSingleImage2(user, vehicle.getId(), preset.getId(), targetId, position);
                        }
                        // 28 counts as done like 0, so a vehicle with nothing to upload does not
                        // cause a retry.
                        totalUploaded += (result == 0 || result == 28) ? 1 : 0;
                        uploadFailedPermanently += (result == 400) ? 1 : 0;

                        if (result == 400) {
                            // Notify error
                            showErrorNotification(R.string.error_uploading_images, "VIN: " + vehicle.getVin(), vehicle.getId());
                        }

                        // Send user notification - done
                        if (result == 0 || result == 28) {
                            // Follow-ups are chosen by workType: 4 shows a completion
                            // notification, 2 sends the vehicle to DMS and 3 starts vehicle
                            // processing; each helper returns at once for any other type.
                            showCompletionNotification(user.getId(), workType, vehicle.getId());
                            uploadVehicleToDms2(user.getId(), workType, vehicle);

                            // Upload vehicle photos finished
                            notifyVehicleReady(user.getId(), workType, vehicle.getId());
                        }
                    } catch (Exception e) {
                        // An exception for one vehicle is logged and leaves its counters
                        // untouched, so that vehicle counts as not done while the rest of the list
                        // still runs.
                        Logger2.error(logTag, "UploadWorker.doWork() - error: " + e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            Logger2.error(logTag, "UploadWorker.doWork() - error: " + e.getMessage());
        }

        try {
            final long end = SystemClock.elapsedRealtime();
            final long duration = end - start;

            // Keeps the foreground notification up for at least 3 seconds from start. Example: a
            // 1200 ms run sleeps 1800 ms more, while a 5000 ms run sleeps only 50 ms.
            if (duration < MIN_PROGRESS_DURATION) {
                TimeUnit.MILLISECONDS.sleep(MIN_PROGRESS_DURATION - duration);
            } else {
                TimeUnit.MILLISECONDS.sleep(MIN_PROGRESS_UPDATE);
            }

            // Cancel notification
            ActivityRestarter.cancelNotification(getApplicationContext(), notificationId);

            Logger2.debug(logTag, String.format("UploadWorker.doWork() - vehicleIds.length: %s, uploaded: %s, permanentlyFailed: %s", list.size(), totalUploaded, uploadFailedPermanently));

            if (list.isEmpty() || totalUploaded == list.size() || uploadFailedPermanently > 0) {
                Logger2.debug(logTag, "UploadWorker.doWork() - success!");
                // For workType 1 the input data is handed back as output data; other types return
                // empty output.
                return workType != 1 ? Result.success() : Result.success(getInputData());
            }
        } catch (Exception e) {
            Logger2.error(logTag, "doWork() - error: " + e.getMessage());
        }

        // Reached when some vehicle ended with 29 or threw and none ended with 400, or when the
        // final block threw.
        return Result.retry();
    }

    /**
     * For workType 2, sends the vehicle to DMS: to the given dmsId when the input has one,
     * otherwise through the list call with just this vehicle. Only IOException is caught here;
     * other exceptions reach doWork's per-vehicle catch.
     */
    private void uploadVehicleToDms2(final String userId, final int workType, final VehicleEntity vehicle) {
        if (workType != 2) {
            return;
        }

        String dmsId = getInputData().getString("dmsId");

        try {
            DmsRepository repository = ServiceLocator.getInstance().createDmsRepository();

            if (dmsId != null) {
                repository.uploadVehicleToDms(userId, dmsId, vehicle.getId());
            } else {
                repository.uploadVehiclesToDms(userId, Collections.singletonList(vehicle.getId()));
            }
        } catch (IOException e) {
            Logger2.error(logTag, "uploadVehicleToDms() - error: " + e.getMessage());
            showNotification(resources.getString(R.string.error_uploading_images), errorNotificationId, "VIN: " + vehicle.getVin());
        }
    }
}
