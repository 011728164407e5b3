/*
 * Periodic background job that deletes old files under the pictures directory. enqueue schedules a
 * unique 8-hour periodic request and records the interval in preferences. On each run, doWork
 * reads the default profile's keep-days setting into retentionMillis and walks every scan root
 * through deleteFiles. The walk deletes regular files older than that window, unless the image
 * repository still tracks them with a status below 2, and removes nested directories that are
 * already empty. All files are aged against startTime, which is taken once in the constructor, so
 * every file in a run shares one reference time.
 */
package com.obmenix.catchapp.worker;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.synevik.library.VehicleImageRepository;
import com.synevik.library.Logger2;
import com.synevik.library.ServiceLocator;
import com.synevik.library.UserDao2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FileRemoveWorker extends Worker {

    private static final String TAG = FileRemoveWorker.class.getName();

    private final List<File> scanRoots;
    private final VehicleImageRepository imageFileDao;
    private final UserDao2 settingsDao;
    /**
     * Reference time for every age check in a run, captured when the worker is constructed.
     */
    private final long startTime;
    /**
     * Default 30-day window; doWork always replaces it before any scan starts.
     */
    private long retentionMillis = TimeUnit.DAYS.toMillis(30);

    /**
     * @param appContext   The application {@link Context}
     * @param workerParams Parameters to setup the internal state of this worker
     */
    public FileRemoveWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
        ServiceLocator.init2(appContext);
        this.scanRoots = new ArrayList<>();
        this.settingsDao = ServiceLocator.getInstance().getDataRepository();
        this.imageFileDao = ServiceLocator.getInstance().createImageFileRepository();
        this.startTime = System.currentTimeMillis();

        this.scanRoots.add(ServiceLocator.getInstance().getPicturesDirectory());

    }

    /**
     * isRecursive is false only for a scan root, so the root itself is never deleted, even when
     * empty. A directory is deleted only if it was already empty when listed. A directory that
     * this walk empties stays until a later run.
     */
    private void deleteFiles(File file, boolean isRecursive) {
        if (file == null || !file.exists()) return;

        Logger2.debug(TAG, "deleteFiles() - file: " + file.getAbsolutePath());

        if (file.isDirectory()) {
            var files = file.listFiles();
            if (files != null && files.length > 0) {
                for (var nested : files) {
                    deleteFiles(nested, true);
                }
            } else {
                if (isRecursive) {
                    if (file.delete()) {
                        Logger2.debug(TAG, "deleteFiles() - deleted dir: " + file.getAbsolutePath());
                    }
                }
            }
        } else {
            // Example: with a 30-day window, a file last modified 31 days before startTime is past
            // the window and becomes a deletion candidate, while one at 29 days only logs its age.
            if (startTime - file.lastModified() > retentionMillis) {
                var imageFile = imageFileDao.getImageFile(file.getAbsolutePath());
                // Files still tracked with a status below 2 are kept
                if (imageFile != null && imageFile.getStatus() < 2) return;
                if (file.delete()) {
                    Logger2.debug(TAG, "deleteFiles() - deleted file: " + file.getAbsolutePath());
                }
            } else {
                // Integer division truncates the age, so 29.9 days is logged as 29.
                Logger2.debug(TAG, "File modified before: " + ((startTime - file.lastModified()) / TimeUnit.DAYS.toMillis(1)) + " days.");
            }
        }
    }

    /**
     * The request always uses 8 hours. When the stored interval is already 8, the existing work is
     * updated in place. Any other value, including the missing-key default of -1, cancels and
     * re-enqueues the work and then stores 8, so the next call takes the UPDATE path.
     */
    public static void enqueue(Context context) {
        Log.d(TAG, "enqueue()" );
        final var preferences = ServiceLocator.getInstance().getPreferences();

        var interval = preferences.getInt("REPEAT_INTERVAL_HOURS", -1);

        var uploadWorkRequest = new PeriodicWorkRequest.Builder(FileRemoveWorker.class, 8, TimeUnit.HOURS)
                .build();

        var workPolicy = interval == 8 ? ExistingPeriodicWorkPolicy.UPDATE : ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE;

        if (workPolicy == ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE) {
            interval = 8;
            preferences.edit().putInt("REPEAT_INTERVAL_HOURS", interval).apply();
        }

        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("fileRemove", workPolicy, uploadWorkRequest);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            // A missing profile, or a keep-days value of zero or less, falls back to 30 days.
            var settings = settingsDao.getUserAndSettings("DEFAULT_PROFILE_ID");
            var originalImagesKeepDays = settings != null ? settings.getKeepOriginalImagesInDays() : 30;
            if (originalImagesKeepDays <= 0) originalImagesKeepDays = 30;
            this.retentionMillis = TimeUnit.DAYS.toMillis(originalImagesKeepDays);

            prepareRun();
            for (var scanRoot : scanRoots) {
                deleteFiles(scanRoot, false);
            }
        } catch (Exception e) {
            // The failure is only logged and the run still reports success, so WorkManager does
            // not retry it and the next periodic run tries again.
            Logger2.error(TAG, "doWork() - error: " + e.getMessage());
        }
        return Result.success();
    }

    private void prepareRun() {
    }
}
