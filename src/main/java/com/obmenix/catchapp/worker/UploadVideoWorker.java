/*
 * Uploads recorded videos through the video repository and writes each one's outcome back to it.
 * enqueueUpload packs a type flag and the videos' JSON into the work input. It then queues an
 * ordinary, non-unique job that waits for a network. doWork parses that JSON and hands each video
 * to upload in turn. The job itself returns success once every video has been processed, because
 * each video's own status carries its result.
 */
package com.obmenix.catchapp.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obmenix.catchapp.db.entity.VideoEntity;
import com.obmenix.catchapp.network.model.ImageModel;
import com.synevik.library.Logger2;
import com.synevik.library.Resource2;
import com.synevik.library.ServiceLocator;
import com.synevik.library.VideoUploadRepository;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Uploads videos to the vehicle's images on the server once the network is up: the videos come
 * as JSON, a list of them (type 0, the video screen's "upload all") or one (type 1, the player).
 * Each ends uploaded, with the server's id and address, or failed_uploading.
 */
public class UploadVideoWorker extends Worker {
    private static final String TAG = UploadVideoWorker.class.getName();

    private final VideoUploadRepository repository;

    public UploadVideoWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ServiceLocator.init2(context);
        repository = ServiceLocator.getInstance().createVideoRepository();
    }

    public static void enqueueUpload(Context context, int type, String json) {
        Data input = new Data.Builder()
                .putInt("type", type)
                .putString("videos", json)
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UploadVideoWorker.class)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(input)
                .build();
        // This is a plain enqueue, not a unique one: each call adds its own job, so the same video
        // sent twice is uploaded by two jobs.
        WorkManager.getInstance(context).enqueue(request);
    }

    @NonNull
    @Override
    public Result doWork() {
        Gson gson = new Gson();
        String json = getInputData().getString("videos");
        // Type 0 reads a JSON array; any other value reads a single object wrapped as a one-item
        // list. A missing type counts as 0.
        List<VideoEntity> videos = getInputData().getInt("type", 0) == 0
                ? gson.fromJson(json, new TypeToken<List<VideoEntity>>() { }.getType())
                : Collections.singletonList(gson.fromJson(json, VideoEntity.class));
        for (VideoEntity video : videos) {
            upload(video);
        }
        return Result.success();
    }

    private void upload(VideoEntity video) {
        try {
            Resource2<ImageModel> result = repository.uploadVideo(video);
            // Status 1 is treated as success: the server's id is copied onto the video, along with
            // the original file's path when there is one.
            if (result.getStatus() == 1) {
                video.setVideoId(result.getData().getId());
                video.setServerUrl(result.getData().getOriginalFile() == null ? null : result.getData().getOriginalFile().getPath());
                video.setStatus("uploaded");
            } else {
                Logger2.error(TAG, "" + result.getMessage());
                video.setStatus("failed_uploading");
            }
        } catch (IOException e) {
            Logger2.error(TAG, "" + e.getMessage());
            video.setStatus("failed_uploading");
        }
        // Reached after a success, a failed result or a caught IOException, so each processed
        // video has its new status stored, one row per call.
        repository.updateVideos(Collections.singletonList(video));
    }
}
