/*
 * Downloads a collage image for one vehicle into the pictures directory under userId/vehicleId.
 * The worker then records the image in the local image store with status 6 and shows a completion
 * notice. enqueueCollage copies the collage entity's fields into the work input. doWork first
 * removes existing files in that vehicle folder whose names start with "00_collage", builds a new
 * entity and downloads the file to the entity's local path. Only after a successful write does it
 * insert the entity and notify. A failed run is retried with a linear 30-second backoff until the
 * attempt count reaches 3, and then it fails.
 */
package com.obmenix.catchapp.worker;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.CompleteSnackbar;
import com.synevik.library.FileUtils;
import com.synevik.library.PresetDao2;
import com.synevik.library.ServiceLocator;
import com.synevik.library.Logger2;
import com.synevik.library.VehicleImageRepository;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

public class DownloadCollageWorker extends Worker {

    private final String tag = getClass().getName();
    private final VehicleImageRepository imageFileDao;
    private final PresetDao2 presetDao;
    private final File collageDir;
    private final int attemptSeed;

    public DownloadCollageWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ServiceLocator.init2(context);
        collageDir = ServiceLocator.getInstance().getPicturesDirectory();
        imageFileDao = ServiceLocator.getInstance().createImageFileRepository();
        presetDao = ServiceLocator.getInstance().createMediaRepository();
        // The remainder is below 1,000,000,000, so adding 1 still fits in an int. For example, a
        // time whose remainder is 41 gives a seed of 42 and notification id 43.
        attemptSeed = (int) ((System.currentTimeMillis() % 1000000000) + 1);
    }


    /**
     * Enqueue background download for new collage image
     */
    public static void enqueueCollage(Context context, ImageFileEntity collageImage) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        Data input = new Data.Builder()
                .putString("userId", collageImage.getUserId())
                .putString("vehicleId", collageImage.getVehicleId())
                .putString("imageId", collageImage.getImageId())
                .putString("path", collageImage.getUrl())
                .putInt("position", collageImage.getPosition())
                .build();

        OneTimeWorkRequest.Builder workBuilder = new OneTimeWorkRequest.Builder(DownloadCollageWorker.class);
        if (Build.VERSION.SDK_INT >= 31) {
            workBuilder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
        }

        OneTimeWorkRequest workRequest = workBuilder
                .setBackoffCriteria(BackoffPolicy.LINEAR, 30000, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .setInputData(input)
                .build();

        WorkManager.getInstance(context).enqueue(workRequest);
    }


    /**
     * Download collage image
     */
    private Pair<Boolean, String> downloadImage2(String url, File file) {
        try {
            if (url == null || url.isEmpty()) {
                return new Pair<>(false, null);
            }

            Call<ResponseBody> call = ServiceLocator.getInstance().getApiService().downloadImage(url);
            Response<ResponseBody> result = call.execute();

            if (result.isSuccessful()) {
                FileUtils.writeToFile(result.body(), file);
                return new Pair<>(true, url);
            }
        } catch (IOException e) {
            Logger2.error(tag, "downloadImage() - error: " + e.getMessage());
        }

        return new Pair<>(false, url);
    }


    private void deleteOldCollages(String userId, String vehicleId) {
        Logger2.debug(tag, "deleteOldCollageImages()");

        // Builds the same userId/vehicleId folder that getLocalFile writes into, both resting on
        // the locator's pictures directory.
        final File folder = new File(ServiceLocator.getInstance().getPicturesDirectory(), userId + File.separator + vehicleId);
        if (!folder.exists() || !folder.isDirectory()) {
            return;
        }

        final File[] fileList = folder.listFiles();
        // listFiles returns null on an I/O error, so both null and empty mean there is nothing to
        // delete.
        if (fileList == null || fileList.length <= 0) {
            return;
        }

        for (File currentFile : fileList) {
            if (currentFile.getName().startsWith("00_collage")) {
                currentFile.delete();
            }
        }
    }


    private File getLocalFile(ImageFileEntity imageFile) {
        // Uses the entity's own user and vehicle ids, so userId and vehicleId must be set before
        // this call.
        String path = String.format("%s/%s/%s/%s", collageDir.getAbsolutePath(), imageFile.getUserId(), imageFile.getVehicleId(), imageFile.getFileName());
        return new File(path);
    }


    private void showNotification(String title, int id, String text) {
        new CompleteSnackbar(getApplicationContext(), id, title, text)
                .setAutoCancel2(false)
                .show();
    }


    @NonNull
    @Override
    public Result doWork() {
        SystemClock.elapsedRealtime();

        boolean downloaded = false;
        try {
            String userId = getInputData().getString("userId");
            String vehicleId = getInputData().getString("vehicleId");
            String imageId = getInputData().getString("imageId");
            String downloadUrl = getInputData().getString("path");
            // A missing position reads as 0.
            int position = getInputData().getInt("position", 0);

            // Runs before the input check, so old collages are removed even when the download is
            // then skipped.
            deleteOldCollages(userId, vehicleId);

            // If any of the four strings is missing, downloaded stays false and the run goes into
            // the retry and failure path.
            if (userId != null && vehicleId != null && imageId != null && downloadUrl != null) {
                CameraPresetEntity preset = presetDao.getCameraPreset(userId, vehicleId, "DEFAULT_PROFILE_ID");

                ImageFileEntity newImage = new ImageFileEntity();
                newImage.setUserId(userId);
                newImage.setVehicleId(vehicleId);
                newImage.setImageId(imageId);
                // Takes the id of the vehicle's preset stored under "DEFAULT_PROFILE_ID", or an
                // empty string when there is no such preset.
                newImage.setPresetId(preset != null ? preset.getId() : "");
                newImage.setTargetId("collage");
                newImage.setPosition(position);
                newImage.setTimestamp(System.currentTimeMillis());
                newImage.setUrl(downloadUrl);
                newImage.setType("collage");

                File file = getLocalFile(newImage);
                // The stored local path is fixed before the download, so it points at the file
                // that downloadImage2 writes.
                newImage.setLocalPath(file.getAbsolutePath());

                Pair<Boolean, String> result = downloadImage2(downloadUrl, file);
                // The Boolean is checked for null before unboxing, which would otherwise throw.
                if (result.first != null && result.first) {
                    newImage.setStatus(6);
                    imageFileDao.insertImage(newImage);
                    downloaded = true;

                    Logger2.debug(tag, "dowWork() - Collage image downloaded!");
                    String title = getApplicationContext().getString(R.string.collage);
                    String text = getApplicationContext().getString(R.string.collage_created_successfully);
                    showNotification(title, attemptSeed + 1, text);
                }
            }

        } catch (Exception ex) {
            Logger2.error(tag, "doWork() - error: " + ex.getMessage());
        }

        if (downloaded) {
            return Result.success();
        }

        Result result = Result.failure();
        // Attempts 0, 1 and 2 retry, with waits of 30, 60 and 90 seconds under linear backoff.
        // Attempt 3 returns failure.
        if (getRunAttemptCount() < 3) {
            Logger2.error(tag, "doWork() - retry! Attempt count: " + getRunAttemptCount());
            result = Result.retry();
        }

        return result;
    }
}
