/*
 * Schedules background upload and image-processing work for a set of vehicle ids through
 * WorkManager. All requests need a connected network, use linear backoff from the minimum delay,
 * and ask to run expedited on API 31 and above. Upload requests always carry the same input data,
 * whose workType tells the worker which flow it belongs to: 0 upload only or forced processing, 1
 * upload then process, 2 panel and DMS upload, 3 collage, 4 processing or multiple upload. Most
 * enqueue methods use a unique work name with APPEND_OR_REPLACE, so repeated calls queue behind
 * pending work of that name. enqueueProcessing, by contrast, enqueues plain work.
 */
package com.synevik.library;

import android.content.Context;
import android.os.Build;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.OverwritingInputMerger;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.obmenix.catchapp.worker.ProcessWorker;
import com.obmenix.catchapp.worker.UploadWorker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UploadUseCase {

    private final String TAG = this.getClass().getName();

    private final List<String> vehicleIds;
    private final String targetId;
    private final String dmsId;
    private final String dmsName;
    private final Integer position;
    private final WorkManager workManager;

    private boolean force;

    public UploadUseCase(
            Context context,
            List<String> vehicleIds,
            String targetId,
            Integer position,
            boolean force) {

        // Chains to the full constructor with no DMS id or name.
        this(context, vehicleIds, targetId, null, null, position, force);
    }

    public UploadUseCase(Context context, String vehicleId) {
        // Wraps a single vehicle id. The target stays null, the position null (sent as -1) and
        // force false.
        this(context, Collections.singletonList(vehicleId), null, null, false);
    }

    public UploadUseCase(
            Context context,
            List<String> vehicleIds,
            String targetId,
            String dmsId,
            String dmsName,
            Integer position,
            boolean force) {

        Logger2.log(TAG, "UploadUseCase - constructor() - vehiclesIds: " + (vehicleIds != null ? Arrays.toString(vehicleIds.toArray()) : "null"));

        this.workManager = WorkManager.getInstance(context);
        // A null list becomes empty so buildInputData can always call toArray.
        this.vehicleIds = null == vehicleIds ? new ArrayList<>() : vehicleIds;
        this.targetId = targetId;
        this.position = position;
        this.force = force;
        this.dmsName = dmsName;
        this.dmsId = dmsId;
    }

    private Constraints buildConstraints() {
        return new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
    }

    /**
     * position is encoded as -1 when null, because Data cannot store a null int.
     */
    private Data buildInputData(int workType) {
        return new Data.Builder()
                .putStringArray("vehicleIds", vehicleIds.toArray(new String[]{}))
                .putString("targetId", targetId)
                .putString("dmsId", dmsId)
                .putString("dmsName", dmsName)
                .putInt("workType", workType)
                .putInt("position", position != null ? position.intValue() : -1)
                .putBoolean("force", force)
                .build();
    }

    private OneTimeWorkRequest buildProcessRequest(Data data) {

        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(ProcessWorker.class);

        // On API 31+ the work is expedited. If the expedited quota is used up, it runs as ordinary
        // work instead of failing.
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
        }

        builder.setBackoffCriteria(
                BackoffPolicy.LINEAR,
                WorkRequest.MIN_BACKOFF_MILLIS,
                TimeUnit.MILLISECONDS).setConstraints(
                buildConstraints());

        // With null data, the request gets no input of its own. In a chain, it receives the
        // preceding upload worker's output through WorkManager's input merging.
        if (data != null) {
            builder.setInputData(data).setInputMerger(OverwritingInputMerger.class);
        }
        return builder.build();
    }

    private OneTimeWorkRequest buildUploadRequest(int workType) {

        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(UploadWorker.class);

        if (Build.VERSION.SDK_INT >= 31) {
            builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
        }

        return builder.setInputData(buildInputData(workType))
                .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        WorkRequest.MIN_BACKOFF_MILLIS,
                        TimeUnit.MILLISECONDS)
                .setConstraints(buildConstraints())
                .build();
    }

    public void enqueueProcessing() {

        // workType 4. This work is not unique, so each call adds another processing request.
        Data data = buildInputData(4);

        workManager.enqueue(buildProcessRequest(data));
    }

    public void enqueueUploadOnly() {
        // If work with this name is pending, the new request is appended to it. If that work
        // failed or was cancelled, the new request replaces it.
        workManager.enqueueUniqueWork(
                "uploadOnly",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                buildUploadRequest(0));
    }

    public void enqueueUploadAndCreateCollage() {
        workManager.enqueueUniqueWork(
                "uploadAndCreateCollage",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                buildUploadRequest(3));
    }

    public void enqueueUploadAndProcess() {

        // When force is set, only the process worker runs, with workType 0 and no upload step.
        if (force) {

            // force processing without uploading

            workManager.enqueueUniqueWork(
                    "forceImageProcess",
                    ExistingWorkPolicy.APPEND_OR_REPLACE,
                    buildProcessRequest(buildInputData(0)));
        } else {
            // Upload runs with workType 1, and processing starts only after the upload succeeds.
            workManager.beginUniqueWork(
                    "uploadAndProcess",
                    ExistingWorkPolicy.APPEND_OR_REPLACE,
                    buildUploadRequest(1))
                    .then(buildProcessRequest(null))
                    .enqueue();
        }
    }

    public void enqueueUploadAndProcessMultiple() {

        // A single upload request with workType 4, with no processing step chained after it.
        workManager.beginUniqueWork(
                "uploadAndProcessMultiple",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                buildUploadRequest(4))
                .enqueue();
    }

    public void enqueueUploadToPanelAndDms() {
        // workType 2 sends the upload to the panel and to the DMS.
        workManager.enqueueUniqueWork(
                "uploadToPanelAndDms",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                buildUploadRequest(2));
    }
}
