/*
 * Fetches a vehicle's image list from the REST API, downloads each image that has a main file in
 * parallel, and records the downloads that succeed in the database. downloadAndSaveImages builds
 * one Callable per image, each writing to baseDir/userId/vehicleId/fileName. It runs them on a
 * four-thread pool and inserts the successful entities in one batch. All tasks of a call share one
 * AtomicInteger, so progress callbacks count completions across threads. Downloads use
 * ServiceLocator's ApiService, while fetchVehicleImages uses the one passed to the constructor.
 */
package com.synevik.library;

import androidx.annotation.WorkerThread;

import com.obmenix.catchapp.db.CatchPhotoDatabase;
import com.obmenix.catchapp.db.dao.ImageFileDao;
import com.obmenix.catchapp.db.dao.PresetDao;
import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.obmenix.catchapp.db.entity.VehiclePresetEntity;
import com.obmenix.catchapp.db.model.ProgressStatus;
import com.obmenix.catchapp.network.model.ImageModel;
import com.obmenix.catchapp.network.rest.ApiService;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles downloading, storing, and presets of images
 */
public class ImageDownloader {
    private final ImageFileDao imageFileDao;
    private final PresetDao presetDao;
    private final ApiService apiService;
    /**
     * Root folder; buildLocalFile rejects any target whose canonical path falls outside it.
     */
    private final File baseDir;

    public ImageDownloader(CatchPhotoDatabase database,
                           ApiService apiService,
                           File baseDir) {
        this.imageFileDao = database.imageFileDao();
        this.presetDao = database.presetDao();

        this.apiService = apiService;
        this.baseDir = baseDir;
    }


    /**
     * Wraps downloadImage5 so invokeAll can run it. Every task of one batch receives the same
     * count and progress counter.
     */
    private Callable<ImageFileEntity> createDownloadTask(
            ImageFileEntity fileEntity,
            File localFile,
            int count,
            AtomicInteger progress,
            Callback2<ProgressStatus> progressStatusCallback2
    ) {
        return () -> downloadImage5(
                fileEntity,
                localFile,
                progressStatusCallback2,
                count,
                progress
        );
    }


    /**
     * Returns null, so the caller skips the image, when the resolved path leaves baseDir or
     * canonicalization fails. For example, a file name of "../../x" resolves above baseDir and is
     * rejected.
     */
    private File buildLocalFile(ImageFileEntity fileEntity) {
        String path = String.format(
                "%s/%s/%s/%s",
                baseDir.getAbsolutePath(),
                fileEntity.getUserId(),
                fileEntity.getVehicleId(),
                fileEntity.getFileName()
        );

        File file = new File(path);
        try {
            String basePath = baseDir.getCanonicalPath();
            // The trailing separator stops a sibling folder passing the prefix test. With baseDir
            // "/data/img", a file under "/data/img2" would otherwise match "startsWith".
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            if (!file.getCanonicalPath().startsWith(basePath)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    /**
     * Yields the entity with its local path set, or null for a missing or empty URL, an
     * unsuccessful response, or an IOException. Other exceptions reach the Future and surface as
     * ExecutionException.
     */
    private static ImageFileEntity downloadImage5(ImageFileEntity imageFileEntity,
                                                  File localFile,
                                                  Callback2<ProgressStatus> progressStatusCallback2, int count,
                                                  AtomicInteger progress) throws Exception {

        try {
            if (imageFileEntity.getUrl() == null || imageFileEntity.getUrl().isEmpty())
                return null;

            Response<ResponseBody> response =
                    ServiceLocator.getInstance().getApiService()
                            .downloadImage(imageFileEntity.getUrl())
                            .execute();

            if (response.isSuccessful()) {
                // The path returned by writeToFile becomes the entity's stored local path.
                String absolutePath = FileUtils.writeToFile(response.body(), localFile);
                imageFileEntity.setLocalPath(absolutePath);
                // Progress advances only on success, so with count 5 and two failures the last
                // reported status is 3 of 5.
                if (progressStatusCallback2 != null)
                    progressStatusCallback2.onResult(Resource2.success(
                            new ProgressStatus(count, progress.incrementAndGet())
                    ));

                return imageFileEntity;
            }
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    @WorkerThread
    public List<ImageFileEntity> downloadAndSaveImages(String vehicleId,
                                                       List<ImageModel> imageModels,
                                                       Callback2<ProgressStatus> progressCallback2) {
        List<ImageFileEntity> imagesToSave = new ArrayList<>();
        if (imageModels == null || imageModels.isEmpty())
            return imagesToSave;

        // Counts every model with a main file, including those later skipped by buildLocalFile, so
        // it can exceed the number of tasks.
        int count = (int) imageModels.stream()
                .filter(imageModel -> imageModel.getMainFile() != null)
                .count();

        // Every entity built below is stamped with this preset's id.
        VehiclePresetEntity presetEntity = presetDao.getPresetForVehicle(vehicleId);

        AtomicInteger progress = new AtomicInteger();
        // A new pool is created per call and shut down after all tasks end.
        ExecutorService executorService = Executors.newFixedThreadPool(4);
        List<Callable<ImageFileEntity>> tasks = new ArrayList<>();

        for (ImageModel imageModel : imageModels) {
            if (imageModel.getMainFile() != null) {
                ImageFileEntity imageFileEntity = new ImageFileEntity(
                        imageModel,
                        presetEntity.getPresetId()
                );
                File localFile = buildLocalFile(imageFileEntity);
                if (localFile == null) {
                    continue;
                }
                tasks.add(createDownloadTask(
                        imageFileEntity,
                        localFile,
                        count,
                        progress,
                        progressCallback2
                ));
            }
        }

        try {
            // Blocks until every task has finished. Futures come back in task order, so saved
            // entities keep the input order.
            List<Future<ImageFileEntity>> downloaded = executorService.invokeAll(tasks);
            for (Future<ImageFileEntity> future : downloaded) {
                try {
                    ImageFileEntity entity = future.get();
                    if (entity != null) {
                        imagesToSave.add(entity);
                    }
                } catch (ExecutionException e) {
                    // A failed task is logged and its image is left out; the other images are
                    // still saved.
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers up the stack can still see it.
            Thread.currentThread().interrupt();
            FirebaseCrashlytics.getInstance().recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
        }
        executorService.shutdown();

        // The database is written only when at least one download succeeded.
        if (!imagesToSave.isEmpty()) {
            imageFileDao.insert(imagesToSave);
        }

        return imagesToSave;
    }

    @WorkerThread
    public List<ImageModel> fetchVehicleImages(String profileId, String vehicleId) throws IOException {
        // execute runs synchronously on the calling thread, which is why this must run off the
        // main thread.
        Call<List<ImageModel>> call =
                apiService.getVehicleImages(
                        profileId,
                        vehicleId
                );

        Response<List<ImageModel>> response =
                call.execute();

        if (response.isSuccessful()) {
            List<ImageModel> body = response.body();
            // A missing or empty body gives null, as does an unsuccessful response; an IOException
            // from execute propagates to the caller.
            if (body == null || body.isEmpty())
                return null;

            // Keeps only models with a main file, the same filter downloadAndSaveImages applies.
            return
                    body.stream().filter(imageModel -> imageModel.getMainFile() != null)
                            .collect(Collectors.toList());
        }
        return null;
    }
}
