/*
 * Keeps video records in step across the VideoDao database, the ApiService server and local files.
 * Inserts run on the disk-IO executor and report back on the main-thread executor through a
 * callback, and stop() mutes those callbacks. Deletion removes the server image, then the local
 * file, then the row. Upload sends the file as a multipart request and wraps the HTTP result in
 * Resource2. The @WorkerThread methods block on database or network calls.
 */
package com.synevik.library;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;

import com.obmenix.catchapp.db.dao.VideoDao;
import com.obmenix.catchapp.db.entity.VideoEntity;
import com.obmenix.catchapp.db.relation.TargetAndVideo;
import com.obmenix.catchapp.network.model.ImageModel;
import com.obmenix.catchapp.network.rest.ApiService;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

public class VideoUploadRepository {

    private static final String TAG = "com.synevik.library.px3";

    private final AppExecutors appExecutors;
    private final ApiService apiService;
    private final VideoDao videoDao;

    /**
     * Volatile so that a stop() on any thread is seen by the main-thread callback check. Only
     * stop() writes it, so once false it stays false.
     */
    private volatile boolean active = true;

    public VideoUploadRepository(
            AppExecutors appExecutors,
            ApiService apiService,
            VideoDao videoDao) {
        this.appExecutors = appExecutors;
        this.apiService = apiService;
        this.videoDao = videoDao;
    }

    private void notifyInsertResult(final Callback2<VideoEntity> callback,
                                      final long rowId,
                                      final VideoEntity videoEntity,
                                      final String errorMessage) {
        // A row id above zero means success. Any other id reports an error with the message, e.g.
        // -1 with the exception text from insertAndNotify. Callbacks after stop() are dropped, but
        // the insert itself has already happened.
        if (active && callback != null) {
            callback.onResult(rowId > 0
                    ? Resource2.success(videoEntity)
                    : Resource2.error(errorMessage)
            );
        }
    }

    @WorkerThread
    public Resource2<Boolean> deleteVideos(String userId, String vehicleId, String targetId) {
        // Always returns success, because deleteVideo logs IOExceptions from the server call
        // instead of throwing them.
        List<VideoEntity> videoEntities = getVideos(userId, vehicleId, targetId);
        for (VideoEntity videoEntity : videoEntities) {
            deleteVideo(videoEntity);
        }
        return Resource2.success(Boolean.TRUE);
    }

    @WorkerThread
    public void deleteVideo(VideoEntity videoEntity) {
        if (videoEntity == null) return;
        if (videoEntity.getVideoId() != null) {
            final Map<String, List<String>> request = new HashMap<>();
            // The request maps "imageIds" to a one-element list holding this video's id.
            request.put("imageIds", Collections.singletonList(videoEntity.getVideoId()));
            try {
                // The server call is skipped when the vehicle id is null or empty. Its response is
                // not inspected, so an HTTP error does not stop the local deletion.
                if (videoEntity.getVehicleId() != null && !videoEntity.getVehicleId().isEmpty()) {
                    apiService.deleteVehicleImages(videoEntity.getUserId(), videoEntity.getVehicleId(), request)
                            .execute();
                }
            } catch (IOException e) {
                FirebaseCrashlytics.getInstance().log(e.getMessage());
                Logger2.log(TAG, e.getMessage());
            }
        }
        // The result of the file deletion is ignored, and the row is deleted either way.
        if (videoEntity.getLocalPath() != null) {
            File file = new File(videoEntity.getLocalPath());
            if (file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
        }
        // The row is removed even when the server or file deletion failed.
        videoDao.delete(videoEntity);
    }

    public LiveData<List<TargetAndVideo>> observeTargetsAndVideos(String userId, String vehicleId, String carId,
                                                                  String sessionId) {
        return videoDao.getTargetsAndVideosLiveData(userId, vehicleId, carId, sessionId);
    }

    public LiveData<VideoEntity> observeVideo(String userId, String vehicleId, String carId, String targetId) {
        return videoDao.getVideoLiveData(userId, vehicleId, carId, targetId);
    }

    @WorkerThread
    public List<VideoEntity> getVideos(String userId, String vehicleId, String targetId) {
        return videoDao.getVideos(userId, vehicleId, targetId);
    }

    @MainThread
    public void insertVideoAsync(final VideoEntity videoEntity,
                                 Callback2<VideoEntity> callback) {
        // The insert runs off the calling thread, and the callback later runs on the main-thread
        // executor.
        appExecutors.getDiskIO().execute(() -> insertAndNotify(videoEntity, callback));
    }

    private void insertAndNotify(VideoEntity videoEntity, Callback2<VideoEntity> callback) {
        long result;
        String message;
        try {
            result = videoDao.insert(videoEntity);
            message = null;
        } catch (Exception ex) {
            message = ex.getMessage();
            Logger2.log(TAG, ex.getMessage());
            result = -1L;
        }
        // result and message are each assigned in two places, so the lambda can only capture them
        // after they are copied into final locals.
        final long finalResult = result;
        final String finalMessage = message;
        appExecutors.getMainThread().execute(() -> notifyInsertResult(
                callback,
                finalResult,
                videoEntity,
                finalMessage
        ));
    }

    public synchronized void stop() {
        active = false;
    }

    @WorkerThread
    public void updateVideos(List<VideoEntity> videoEntities) {
        videoDao.update(videoEntities);
    }

    @WorkerThread
    public Resource2<ImageModel> uploadVideo(VideoEntity videoEntity) throws IOException {
        // A null entity gives null, not an error Resource2.
        if (videoEntity == null) return null;
        File videoFile = new File(videoEntity.getLocalPath());
        if (!videoFile.exists()) {
            // A missing file deletes the record, plus the server image when the ids allow it,
            // before the error is returned.
            deleteVideo(videoEntity);
            return Resource2.error("Video file not found");
        }
        RequestBody requestFileVideo = RequestBody.create(videoFile, MediaType.parse("video/*"));
        // The target id and name travel as plain form-data text parts next to the video part.
        RequestBody targetId = RequestBody.create(videoEntity.getTargetId(), MultipartBody.FORM);
        RequestBody name = RequestBody.create(videoEntity.getName(), MultipartBody.FORM);
        MultipartBody.Part requestVideo = MultipartBody.Part.createFormData("video",
                videoFile.getName(), requestFileVideo);

        // execute() blocks until the response arrives, and a network IOException propagates to the
        // caller. A non-2xx response returns an error carrying the HTTP status message.
        Response<ImageModel> imageModelResponse = apiService.createAndUploadVehicleImage(
                videoEntity.getUserId(), videoEntity.getVehicleId(), targetId, name, requestVideo).execute();
        if (imageModelResponse.isSuccessful()) {
            return Resource2.success(imageModelResponse.body());
        } else {
            return Resource2.error(imageModelResponse.message());
        }
    }
}
