package com.synevik.library;

import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;

import com.obmenix.catchapp.db.dao.PresetDao;
import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.dao.ImageFileDao;
import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.db.entity.VehicleEntity;
import com.obmenix.catchapp.db.entity.VehiclePresetEntity;
import com.obmenix.catchapp.db.relation.TargetAndImageFile;
import com.obmenix.catchapp.db.relation.VehicleWithFile;
import com.obmenix.catchapp.network.model.vehicle.Vehicle;
import com.obmenix.catchapp.network.rest.ApiService;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import retrofit2.Response;

/**
 * Camera presets with their targets, and the vehicles' images and videos taken along them.
 */
public class PresetDao2 {
    private final PresetDao presetDao;
    private final VehicleImageRepository imageRepository;
    private final AppExecutors executors;
    private final ImageFileDao imageFileDao;

    /**
     * The DAOs are taken from the ServiceLocator's database, not from the arguments.
     */
    public PresetDao2(VehicleImageRepository imageRepository, VideoUploadRepository videoRepository,
                      AppExecutors appExecutors, ApiService apiService, SharedPreferences preferences) {
        this.presetDao = ServiceLocator.getInstance().getDatabase().presetDao();
        this.imageRepository = imageRepository;
        this.executors = appExecutors;
        this.imageFileDao = ServiceLocator.getInstance().getDatabase().imageFileDao();
    }

    /**
     * The preset the vehicle is photographed along, in the given profile.
     */
    @WorkerThread
    public CameraPresetEntity getCameraPreset(String userId, String vehicleId, String profileId) {
        return presetDao.getPreset(userId, vehicleId, profileId);
    }

    /**
     * The preset of that id in the given profile, or null when the profile has none such.
     */
    @WorkerThread
    public CameraPresetEntity getPresetById(String userId, String presetId, String profileId) {
        return presetDao.getPresetById(userId, presetId, profileId);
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

    /**
     * Looks the vehicle's preset up in the background; the callback gets it with status 1 (null
     * data when the vehicle has none in that profile or nobody is signed in).
     */
    public void fetchCameraPreset(String vehicleId, String profileId, Callback2<CameraPresetEntity> callback) {
        // This runs on the disk executor, and the callback is called on that same thread, not the
        // main one.
        executors.getDiskIO().execute(() -> {
            UserEntity user = ServiceLocator.getInstance().getDataRepository().getCurrentUser();
            // A missing user gives success with null data, the same result as a vehicle without a
            // preset.
            callback.onResult(Resource2.success(user == null ? null : getCameraPreset(user.getId(), vehicleId, profileId)));
        });
    }

    /**
     * The preset's targets with the vehicle's images and the messages in the locale. Targets that
     * need equipment are kept only for the equipment keys given, once the vehicle's equipment is
     * known (an empty map: not known, all targets).
     */
    public LiveData<List<TargetAndImageFile>> getTargetsLiveData(UserEntity user, VehicleWithFile vehicle, CameraPresetEntity preset,
                                                                 List<String> equipmentKeys, Map<String, String> equipments, String locale) {
        // An empty equipment map selects the query without the key filter, and equipmentKeys is
        // then not applied.
        return equipments.isEmpty()
                ? imageFileDao.getTargetsWithImages(vehicle.getVehicleId(), locale, user.getId(), preset.getId(), preset.getProfileId())
                : imageFileDao.getTargetsWithImages(vehicle.getVehicleId(), locale, user.getId(), preset.getId(), equipmentKeys, preset.getProfileId());
    }

    /**
     * The vehicle's collage image (position 0), or its placeholder while the preset has a collage.
     */
    public LiveData<ImageFileEntity> getImageFileLiveData(UserEntity user, VehicleWithFile vehicle, List<String> equipmentKeys,
                                                          CameraPresetEntity preset) {
        // The collage is looked up by vehicle, preset, user and the preset's own profile.
        return imageFileDao.getCollageImage(vehicle.getVehicleId(), preset.getId(), user.getId(), preset.getProfileId());
    }

    /** Deletes the image's file and row in the background. */
    public void deleteImageFile(ImageFileEntity image) {
        // Deleting touches files and rows, so it leaves the caller's thread.
        executors.getDiskIO().execute(() -> imageRepository.deleteImages(Collections.singletonList(image)));
    }

    /** How many exterior images of the vehicle wait for processing (statuses 0 to 2): one token each. */
    @WorkerThread
    public int countImages(String userId, String vehicleId, String presetId) {
        // Only statuses 0, 1 and 2 count. For example, three images in statuses 0, 2 and 3 give 2.
        return imageFileDao.getImagesCountForTokens(userId, vehicleId, presetId, Arrays.asList(0, 1, 2));
    }

    /**
     * Stores through the image repository, like updateImageFile; keep it off the main thread.
     */
    @WorkerThread
    public void saveImageFile(ImageFileEntity image) {
        imageRepository.insertImage(image);
    }

    /**
     * Photographs the vehicle along another preset: the server takes the new preset and drops the
     * images uploaded along the old one, and the old images are deleted here, files and rows.
     */
    @WorkerThread
    public void saveVehicle(VehicleRepository vehicleRepository, VehicleEntity vehicle, String presetId) throws IOException {
        // This read comes first, because the old preset is needed to find the images taken along
        // it.
        VehiclePresetEntity previous = presetDao.getPresetForVehicle(vehicle.getId());
        // With no previous preset nothing is deleted, but the server still gets the new preset.
        List<ImageFileEntity> images = previous == null ? Collections.emptyList()
                : imageFileDao.getVehicleImages(vehicle.getId(), previous.getPresetId());
        Map<String, Object> update = Collections.singletonMap("presetId", presetId);
        Response<Vehicle> response = vehicleRepository.updateVehicleOnServer(vehicle, update);
        // A refused update stops here, before any image is deleted on the server or locally.
        if (!response.isSuccessful()) {
            throw new IOException(response.message());
        }
        // Images without a server id are left out of the server delete, but they are still deleted
        // locally below.
        List<String> uploaded = images.stream().map(ImageFileEntity::getImageId).filter(Objects::nonNull).collect(Collectors.toList());
        // Any non-zero result is a failure, and the local images are then kept.
        if (vehicleRepository.deleteVehicleImages2(vehicle.getId(), uploaded) != 0) {
            throw new IOException("The images could not be deleted on the server");
        }
        // Local files and rows go last, only after both server calls succeeded.
        imageRepository.deleteImages(images);
    }
}
