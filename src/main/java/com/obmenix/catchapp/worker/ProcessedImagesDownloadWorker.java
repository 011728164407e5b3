/*
 * One-time background job that fetches processed images from the server for vehicles whose local
 * images are still in statuses 1 to 4. For each such vehicle, downloadMissingImages checks the
 * server result, skips vehicles that are not finished yet, lists the server's files, and hands
 * each local image entry to updateImage. updateImage downloads the matching main file into the
 * pictures directory, stores the entry with status 6 and deletes the previous local file. Entries
 * with no matching main file are reset to status 0. currentUser is set at the start of each pass
 * and is read by updateImage and getLocalFile, so both only work inside downloadMissingImages.
 */
package com.obmenix.catchapp.worker;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.obmenix.catchapp.db.def.VehicleStatusType;
import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.network.model.FileInfo;
import com.obmenix.catchapp.network.rest.ApiService;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synevik.library.VehicleRepository;
import com.synevik.library.VehicleImageRepository;
import com.synevik.library.FileUtils;
import com.synevik.library.Logger2;
import com.synevik.library.ServiceLocator;
import com.synevik.library.PresetDao2;
import com.synevik.library.UserDao2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class ProcessedImagesDownloadWorker extends Worker {
    private final String logTag = ProcessedImagesDownloadWorker.class.getName();
    private final ApiService apiService;
    private final VehicleImageRepository imageFileDao;
    private final VehicleRepository vehicleDao;
    private final PresetDao2 cameraPresetDao;
    private final UserDao2 userDao;
    private UserEntity currentUser;

    public ProcessedImagesDownloadWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
        ServiceLocator.init2(appContext);
        this.apiService = ServiceLocator.getInstance().getApiService();
        this.imageFileDao = ServiceLocator.getInstance().createImageFileRepository();
        this.vehicleDao = ServiceLocator.getInstance().createVehicleRepository();
        this.cameraPresetDao = ServiceLocator.getInstance().createMediaRepository();
        this.userDao = ServiceLocator.getInstance().getDataRepository();
    }

    /**
     * Returns the same entity, updated with the URL, the written local path, status 6 and a new
     * timestamp. It returns null when the path is empty, the response is unsuccessful or an IO
     * error occurs, and in that case the caller stores nothing.
     */
    private ImageFileEntity downloadImage(FileInfo fileInfo, ImageFileEntity imageFile) {
        try {
            var url = fileInfo.getPath();
            if (url != null && !url.isEmpty()) {
                var apiService = ServiceLocator.getInstance().getApiService();
                var imageFileRes= apiService.downloadImage(url).execute();
                if (imageFileRes.isSuccessful()) {
                    imageFile.setUrl(url);
                    var dstFile = getLocalFile(imageFile);
                    imageFile.setLocalPath(FileUtils.writeToFile(imageFileRes.body(), dstFile));
                    imageFile.setStatus(6);
                    imageFile.setTimestamp(System.currentTimeMillis());
                    return imageFile;
                }
            }
        } catch (IOException e) {
            Logger2.error(logTag, "downloadImage() - error: " + e.getMessage());
        }
        return null;
    }

    private void updateImage(ImageFileEntity imageFile, @NonNull List<FileInfo> fileInfos) {
        // The old path is read before downloadImage overwrites it, so the replaced file can still
        // be deleted afterwards.
        var localPath = imageFile.getLocalPath();
        if (!fileInfos.isEmpty()) {
            for (FileInfo fileInfo : fileInfos) {
                // Only the first server file with the same image id and type "main" is used, and
                // the method returns after it whether or not the download worked.
                if (Objects.equals(imageFile.getImageId(), fileInfo.getImageId()) && "main".equals(fileInfo.getType())) {
                    var newImageFile = downloadImage(fileInfo, imageFile);
                    if (newImageFile != null) {
                        this.imageFileDao.insertImage(newImageFile);
                        vehicleDao.refreshVehicleStatus(currentUser.getId(), imageFile.getVehicleId(), imageFile.getPresetId());
                        if (localPath != null) {
                            var file = new File(localPath);
                            if (file.exists()) file.delete();
                        }
                    }
                    return;
                }
            }
        }
        // Reached when no main file matches, including when the list is empty; the entry is then
        // stored with status 0 and a fresh timestamp.
        imageFile.setStatus(0);
        imageFile.setTimestamp(System.currentTimeMillis());
        this.imageFileDao.insertImage(imageFile);
    }

    private void downloadMissingImages() {
        var processingStatuses = Arrays.asList(1, 2, 3, 4);
        try {
            currentUser = userDao.getCurrentUser();
            var vehicleIds = this.imageFileDao.getAllUnprocessed(processingStatuses);
            if (vehicleIds != null) {
                for (var vehicleId : vehicleIds) {
                    var vehicleRes = vehicleDao.fetchVehicleResult(currentUser.getId(), vehicleId);
                    // Vehicles whose server lookup did not succeed are left for a later run. A
                    // successful lookup with no data deletes the local vehicle.
                    if (vehicleRes.getStatus() != 1) continue;

                    var vehicle = vehicleRes.getData();
                    if (vehicle == null) {
                        vehicleDao.deleteVehicle(currentUser.getId(), vehicleId);
                        continue;
                    }
                    if (VehicleStatusType.NOT_FINISHED.contains(vehicle.getStatus())) continue;

                    var preset = cameraPresetDao.getCameraPreset(currentUser.getId(), vehicle.getId(), vehicle.getProfileId());
                    // This list is read before any reset below, so each entry still carries its
                    // old status until updateImage stores it.
                    var imageFiles = this.imageFileDao.getUnprocessedImagesForVehicle(currentUser.getId(), vehicleId, preset.getId(), processingStatuses);

                    var fileInfos = fetchVehicleImages(currentUser.getId(), vehicleId);
                    // A network error returns null and the vehicle is skipped; an empty server
                    // answer clears the vehicle's image data.
                    if (fileInfos == null) continue;
                    if (fileInfos.isEmpty()) {
                        vehicleDao.resetVehicleStatus(currentUser.getId(), vehicleId);
                        this.imageFileDao.resetStatus(currentUser.getId(), vehicleId);
                    }
                    if (imageFiles != null) {
                        // Every entry is matched against the same file list; with an empty list,
                        // every entry falls through to status 0 in updateImage.
                        imageFiles.forEach((imageFile) -> updateImageEntry(fileInfos, imageFile));
                    }
                }
            }

        } catch (Exception e) {
            Logger2.error(logTag, "doWork() - error: " + e.getMessage());
        }
    }

    /**
     * KEEP makes the call a no-op while the same unique work is pending or running. From Android
     * 12 on, the request is expedited and falls back to normal work when the expedited quota is
     * used up. In all cases it only runs with a network connection.
     */
    public static void enqueue(final Context context) {
        var request = new OneTimeWorkRequest.Builder(ProcessedImagesDownloadWorker.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            request.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
        }
        var saveRequest = request
                .addTag(ProcessedImagesDownloadWorker.class.getName())
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build();

        WorkManager.getInstance(context).enqueueUniqueWork("downloadMissingImages", ExistingWorkPolicy.KEEP, saveRequest);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.d(logTag, "doWork()");
        try {
            // downloadMissingImages catches its own exceptions, so the run returns success and is
            // never retried; a new pass needs another enqueue.
            downloadMissingImages();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(e.getMessage());
        }
        return Result.success();
    }

    private File getLocalFile(ImageFileEntity imageFile) {
        // Example: user u1, vehicle v9 and file name a.jpg give the path <pictures>/u1/v9/a.jpg.
        var dstPath = String.format(
                "%s/%s/%s/%s",
                ServiceLocator.getInstance().getPicturesDirectory().getAbsolutePath(),
                currentUser.getId(),
                imageFile.getVehicleId(),
                imageFile.getFileName()
        );

        return new File(dstPath);
    }

    /**
     * Returns null only on an IO error, so the caller can tell a failed request from an empty
     * answer; an unsuccessful HTTP response or a null body gives an empty list. Each server image
     * contributes its main file, or its original file when it has no main one.
     */
    private List<FileInfo> fetchVehicleImages(String userId, String vehicleId) {
        var results = new ArrayList<FileInfo>();
        try {
            var response = apiService.getVehicleImages(userId, vehicleId).execute();
            if (response.isSuccessful()) {
                var images = response.body();
                if (images != null) {
                    for (var image : images) {
                        if (image.getMainFile() != null) results.add(image.getMainFile());
                        else if (image.getOriginalFile() != null) results.add(image.getOriginalFile());
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return results;
    }

    private void updateImageEntry(List fileInfos, ImageFileEntity imageFile) {
        updateImage(imageFile, fileInfos);
    }
}
