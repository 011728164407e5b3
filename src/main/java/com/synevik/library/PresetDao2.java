package com.synevik.library;

import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

import com.obmenix.catchapp.db.dao.PresetDao;
import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.obmenix.catchapp.network.rest.ApiService;

/**
 * Camera presets with their targets, and the vehicles' images and videos taken along them.
 */
public class PresetDao2 {
    private final PresetDao presetDao;
    private final VehicleImageRepository imageRepository;

    public PresetDao2(VehicleImageRepository imageRepository, VideoUploadRepository videoRepository,
                      AppExecutors appExecutors, ApiService apiService, SharedPreferences preferences) {
        this.presetDao = ServiceLocator.getInstance().getDatabase().presetDao();
        this.imageRepository = imageRepository;
    }

    /**
     * The preset the vehicle is photographed along, in the given profile.
     */
    @WorkerThread
    public CameraPresetEntity getCameraPreset(String userId, String vehicleId, String profileId) {
        return presetDao.getPreset(userId, vehicleId, profileId);
    }

    /**
     * The profile's default preset, or null when its settings name none.
     */
    @WorkerThread
    public CameraPresetEntity getDefaultPreset(String userId, String profileId) {
        return presetDao.getDefaultPreset(userId, profileId);
    }

    /**
     * Stores the image taken along a preset's target, replacing the one stored for that target.
     */
    @WorkerThread
    public void updateImageFile(ImageFileEntity image) {
        imageRepository.insertImage(image);
    }
}
