package com.obmenix.catchapp.worker;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.synevik.library.FileUtils;
import com.synevik.library.Logger2;
import com.synevik.library.PresetDao2;
import com.synevik.library.ServiceLocator;
import com.synevik.library.UserDao2;
import com.synevik.library.VehicleImageRepository;
import com.synevik.library.VehicleRepository;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

public class DownloadWorker extends Worker {

    private final String tag = getClass().getName();
    private final VehicleImageRepository imageFileDao;
    private final UserDao2 session;
    private final File baseDir;
    /**
     * Assigned at the start of doWork and read by getLocalFile, so getLocalFile may only run after
     * that assignment.
     */
    private UserEntity user;
    private final VehicleRepository vehicleDao;
    private final PresetDao2 presetDao;

    public DownloadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        ServiceLocator.init2(context);
        baseDir = ServiceLocator.getInstance().getPicturesDirectory();

        vehicleDao = ServiceLocator.getInstance().createVehicleRepository();
        session = ServiceLocator.getInstance().getDataRepository();
        presetDao = ServiceLocator.getInstance().createMediaRepository();
        imageFileDao = ServiceLocator.getInstance().createImageFileRepository();
    }


    /**
     * Enqueue download image request
     */
    public static void enqueueDownload(Context context) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest.Builder workBuilder = new OneTimeWorkRequest.Builder(DownloadWorker.class);
        if (Build.VERSION.SDK_INT >= 31) {
            workBuilder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
        }

        OneTimeWorkRequest workRequest = workBuilder
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 30000, TimeUnit.MILLISECONDS)
                .build();

        // APPEND_OR_REPLACE puts the new request after any pending "downloadImage" work. If that
        // earlier chain failed or was cancelled, the chain is replaced instead, so a new request
        // is not blocked by it.
        WorkManager.getInstance(context)
                .beginUniqueWork("downloadImage", ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest)
                .enqueue();
    }


    /**
     * Download image
     */
    private Pair<Boolean, String> downloadImage3(String url, File file) {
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


    /**
     * Return local image file
     */
    private File getLocalFile(ImageFileEntity imageFile) {
        // The folder comes from the current user's id, not from the image entity's user id.
        String path = String.format("%s/%s/%s/%s", baseDir.getAbsolutePath(), user.getId(), imageFile.getVehicleId(), imageFile.getFileName());
        return new File(path);
    }


    @NonNull
    @Override
    public Result doWork() {
        Log.d(tag, "doWork()");
        SystemClock.elapsedRealtime();
        int failedCount = 0;

        try {
            user = session.getCurrentUser();

            // On a retry, images already moved to 6 or 2 no longer match, so only the ones still
            // pending are downloaded again.
            List<ImageFileEntity> fileList = imageFileDao.getImagesWithStatus(user.getId(), Arrays.asList(4, 8));

            if ((fileList != null ? fileList.size() : 0) > 0) {

                for (ImageFileEntity item : fileList) {
                    boolean isDownloaded = false;

                    // The previous local path is read before the download, and that file is
                    // removed only once the new file has been written.
                    String deleteFile = item.getLocalPath();
                    File file = getLocalFile(item);

                    Pair<Boolean, String> result = downloadImage3(item.getUrl(), file);
                    if (result.first != null && result.first) {
                        isDownloaded = true;
                    }

                    if (isDownloaded) {
                        if (deleteFile != null) {
                            File targetFile = new File(deleteFile);
                            if (targetFile.exists()) {
                                targetFile.delete();
                            }
                        }

                        // Status 4 becomes 6 and also refreshes the vehicle's status for the
                        // item's preset. Status 8 becomes 2 without a refresh. Any other status is
                        // left unchanged.
                        if (4 == item.getStatus()) {
                            imageFileDao.updateImagePath(item.getUserId(), item.getVehicleId(), item.getImageId(), 6, file.getAbsolutePath());
                            vehicleDao.refreshVehicleStatus(user.getId(), item.getVehicleId(), item.getPresetId());

                        } else if (8 == item.getStatus()) {
                            imageFileDao.updateImagePath(item.getUserId(), item.getVehicleId(), item.getImageId(), 2, file.getAbsolutePath());
                        }
                    } else {
                        ++failedCount;
                    }
                }
            }

        } catch (Exception ex) {
            // An exception stops the loop. The result then rests only on failures counted so far,
            // so an exception thrown before any failure, such as a null current user, still
            // returns success.
            Logger2.error(tag, "doWork() - error: " + ex.getMessage());
        }

        if (failedCount == 0) {
            return Result.success();
        } else {
            // Retries are spaced by the linear 30-second backoff set in enqueueDownload.
            return Result.retry();
        }
    }
}
