/*
 * Holds a LiveData view of one video record and queues its save and delete work on a disk
 * executor. The constructor takes a repository and an executor from the ServiceLocator singleton
 * and starts observing the video by key, group, guid and requirements. saveVideoAsync and
 * deleteVideoAsync pass single-item repository calls to the executor's disk I/O queue. The nested
 * factory captures the five constructor strings so ViewModelProvider can build the model.
 */
package com.synevik.library;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obmenix.catchapp.db.entity.VideoEntity;

import java.util.Collections;

public class VideoViewModel extends ViewModel {

    final public LiveData<VideoEntity> videoData;
    private final VideoUploadRepository repository;
    private final AppExecutors executor;
    private final String videoKey;
    private final String videoGroup;

    public VideoViewModel(String videoKey, String videoGroup, String videoGuid, String requirements, String displayName) {
        this.videoKey = videoKey;
        this.videoGroup = videoGroup;
        repository = ServiceLocator.getInstance().createVideoRepository();
        executor = ServiceLocator.getInstance().getDatabaseHelper();

        // videoData is bound once here; observing a different video needs a new view model.
        videoData = repository.observeVideo(videoKey, videoGroup, videoGuid, requirements);

    }

    private void deleteVideoNow(VideoEntity v) {
        repository.deleteVideo(v);
    }

    private void saveVideoNow(VideoEntity video) {
        // The single video is wrapped in a one-element list for the list-based repository update.
        repository.updateVideos(Collections.singletonList(video));

    }

    @AnyThread
    public void saveVideoAsync(VideoEntity video) {
        executor.getDiskIO().execute(() -> saveVideoNow(video));
    }

    @UiThread
    public void deleteVideoAsync(VideoEntity video) {
        executor.getDiskIO().execute(() -> deleteVideoNow(video));
    }

    public static class VideoViewModelFactory implements ViewModelProvider.Factory {

        private final String videoKey;
        private final String videoGroup;
        private final String videoGuid;
        private final String requirements;
        private final String displayName;

        public VideoViewModelFactory(String key, String group, String videoGuid, String requirements, String displayName) {
            super();
            this.videoKey = key;
            this.videoGroup = group;
            this.videoGuid = videoGuid;
            this.requirements = requirements;
            this.displayName = displayName;
        }

        @Override
        @NonNull public <T extends ViewModel> T create(@NonNull Class<T> cls) {

            // The requested class is not checked, so the unchecked cast only holds when cls is
            // VideoViewModel or one of its supertypes.
            return (T) new VideoViewModel(videoKey, videoGroup, videoGuid, requirements, displayName);
        }
    }
}
