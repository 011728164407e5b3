package com.synevik.library;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.VehicleEntity;
import com.obmenix.catchapp.db.entity.VehiclePresetEntity;
import com.obmenix.catchapp.db.entity.VideoEntity;
import com.obmenix.catchapp.db.relation.TargetAndVideo;

import java.io.IOException;
import java.util.List;

/**
 * View model of the video screen (VideoRecordFragment): the vehicle's preset, its video targets
 * with the videos recorded for them, the selected target, whether the camera records, and the
 * writes behind recording, replacing, uploading and a preset change.
 */
public class VideoRecordViewModel extends ViewModel {
    /** Start (true) or stop (false) recording, each handled once. */
    public final MutableLiveData<LiveEvent<Boolean>> recordEvents = new MutableLiveData<>();
    /** The vehicle's preset. */
    public final LiveData<VehiclePresetEntity> vehiclePreset;
    /** The preset's video targets with their videos; null while the vehicle has no preset. */
    public final LiveData<List<TargetAndVideo>> targetsAndVideos;

    private final String userId;
    private final String vehicleId;
    private final String profileId;
    private final VideoUploadRepository videos;
    private final VehicleRepository vehicles;
    private final AppExecutors executors;
    /**
     * Changed together with each record event, so isRecording matches the last event sent.
     */
    private boolean recording;
    /**
     * The index starts at 0, the first target.
     */
    private int selected;

    public VideoRecordViewModel(String userId, String vehicleId, String profileId) {
        this.userId = userId;
        this.vehicleId = vehicleId;
        this.profileId = profileId;
        videos = ServiceLocator.getInstance().createVideoRepository();
        vehicles = ServiceLocator.getInstance().createVehicleRepository();
        executors = ServiceLocator.getInstance().getDatabaseHelper();
        vehiclePreset = vehicles.getVehiclePresetLiveData(userId, vehicleId);
        // switchMap drops the old preset's query when the preset changes, so the targets always
        // belong to the current preset. A null preset gives a null list rather than querying
        // without a preset id.
        targetsAndVideos = Transformations.switchMap(vehiclePreset, preset -> preset == null ? new MutableLiveData<>(null)
                : videos.observeTargetsAndVideos(userId, vehicleId, profileId, preset.getPresetId()));
    }

    /** Deletes the video: on the server when it was uploaded, its file and its row. */
    @WorkerThread
    public void deleteVideo(VideoEntity video) {
        videos.deleteVideo(video);
    }

    /** The selected target's index in the list. */
    public int getSelectedPosition() {
        return selected;
    }

    public String getProfileId() {
        return profileId;
    }

    public LiveData<List<TargetAndVideo>> getTargetsAndVideos() {
        return targetsAndVideos;
    }

    public String getUserId() {
        return userId;
    }

    /** Looks the vehicle up; the callback gets it on the main thread. */
    public void loadVehicle(Callback2<VehicleEntity> callback) {
        executors.getDiskIO().execute(() -> {
            VehicleEntity vehicle = vehicles.getVehicleForUser(userId, vehicleId);
            executors.getMainThread().execute(() -> callback.onResult(Resource2.success(vehicle)));
        });
    }

    public String getVehicleId() {
        return vehicleId;
    }

    /** Stores the recorded video, replacing the target's earlier one; the callback gets the result on the main thread. */
    public void saveVideo(VideoEntity video, Callback2<VideoEntity> callback) {
        videos.insertVideoAsync(video, callback);
    }

    public boolean isRecording() {
        return recording;
    }

    public void setSelectedPosition(int position) {
        selected = position;
    }

    @MainThread
    public void startRecording() {
        recording = true;
        recordEvents.setValue(new LiveEvent<>(true));
    }

    @MainThread
    public void stopRecording() {
        recording = false;
        recordEvents.setValue(new LiveEvent<>(false));
    }

    /**
     * Records the vehicle along another preset: the server takes it, and the images and videos
     * taken along the old one are deleted. The callback hears loading, then the outcome, on the
     * main thread.
     */
    @MainThread
    public void changePreset(VehicleEntity vehicle, CameraPresetEntity preset, Callback2<CameraPresetEntity> callback) {
        // Read on the main thread before the work is queued. By the time the background work runs,
        // the LiveData may already hold the new preset.
        String previous = vehiclePreset.getValue() == null ? null : vehiclePreset.getValue().getPresetId();
        // Loading reaches the callback synchronously, before any background work starts.
        callback.onResult(Resource2.loading());
        executors.getDiskIO().execute(() -> {
            Resource2<CameraPresetEntity> result;
            try {
                // The vehicle is saved first. If saving throws, the old preset's videos stay,
                // because the delete runs only after a successful save.
                ServiceLocator.getInstance().createMediaRepository().saveVehicle(vehicles, vehicle, preset.getId());
                // previous is null when the vehicle had no preset.
                videos.deleteVideos(userId, vehicleId, previous);
                result = Resource2.success(preset);
            } catch (IOException e) {
                // Only an IOException becomes an error result.
                result = Resource2.error(e.getMessage());
            }
            // Copied into an effectively final local so the lambda can capture it.
            Resource2<CameraPresetEntity> outcome = result;
            executors.getMainThread().execute(() -> callback.onResult(outcome));
        });
    }

    /** Stores the videos as they are now (marked uploading before their upload is queued). */
    public void updateVideos(List<VideoEntity> list) {
        // Runs on the disk executor, and no one is told when it ends.
        executors.getDiskIO().execute(() -> videos.updateVideos(list));
    }

    /** Builds the view model for a user's vehicle in a profile. */
    public static class Factory implements ViewModelProvider.Factory {
        private final String userId;
        private final String vehicleId;
        private final String profileId;

        public Factory(String userId, String vehicleId, String profileId) {
            this.userId = userId;
            this.vehicleId = vehicleId;
            this.profileId = profileId;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Builds this view model whatever class is asked for. The cast is unchecked.
            return (T) new VideoRecordViewModel(userId, vehicleId, profileId);
        }
    }
}
