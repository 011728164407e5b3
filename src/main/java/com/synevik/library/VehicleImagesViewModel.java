/*
 * Runs once on the disk executor when the view model is created through Factory. It looks up the
 * camera preset for the user, vehicle and profile, reads that vehicle's image rows for the preset,
 * and keeps only the rows whose local file exists. Progress is posted after each row is checked,
 * and the filtered list is posted once at the end.
 */
package com.synevik.library;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.obmenix.catchapp.db.model.ProgressStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A vehicle's pictures along its preset that are on the device, for the image viewer; the
 * progress counts the pictures looked at.
 */
public class VehicleImagesViewModel extends ViewModel {
    private final MutableLiveData<ProgressStatus> progressStatus = new MutableLiveData<>();
    private final MutableLiveData<List<ImageFileEntity>> images = new MutableLiveData<>();

    /**
     * Loading starts at construction. Observers that attach later still get the last posted
     * values, because LiveData keeps them.
     */
    VehicleImagesViewModel(String userId, String vehicleId, String profileId) {
        ServiceLocator.getInstance().getDatabaseHelper().getDiskIO().execute(() -> load(userId, vehicleId, profileId));
    }

    private void load(String userId, String vehicleId, String profileId) {
        ServiceLocator locator = ServiceLocator.getInstance();
        CameraPresetEntity preset = locator.createMediaRepository().getCameraPreset(userId, vehicleId, profileId);
        // Without a preset the loop is skipped: images gets an empty list and progressStatus is
        // never set.
        List<ImageFileEntity> all = preset == null ? Collections.emptyList()
                : locator.getDatabase().imageFileDao().getVehicleImages(vehicleId, preset.getId());
        List<ImageFileEntity> onDevice = new ArrayList<>();
        for (ImageFileEntity image : all) {
            // An image whose file is missing is left out of the list but still counts toward
            // progress.
            if (!AppHelpers.isFileMissing(image.getLocalPath())) {
                onDevice.add(image);
            }
            // With 4 rows this posts (4,1) up to (4,4). Posts made before the main thread runs are
            // merged, so an observer may see only the latest one.
            progressStatus.postValue(new ProgressStatus(all.size(), all.indexOf(image) + 1));
        }
        // This is posted after the loop, so observers get the complete list in one value.
        images.postValue(onDevice);
    }

    public LiveData<ProgressStatus> getProgressStatus() {
        return progressStatus;
    }

    public LiveData<List<ImageFileEntity>> getImages() {
        return images;
    }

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
            // modelClass is not checked. The unchecked cast holds only when the requested class is
            // VehicleImagesViewModel.
            return (T) new VehicleImagesViewModel(userId, vehicleId, profileId);
        }
    }
}
