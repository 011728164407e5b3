/*
 * Holds the screen state for one vehicle. It takes its repositories from ServiceLocator and
 * exposes the current user, user settings, the vehicle with its file, the camera preset and the
 * equipment map as LiveData. It combines these into snapshots that drive the target and image-file
 * queries. The camera preset arrives through a repository callback and the equipment through
 * refresh() on the network executor, both by postValue. Targets and image files are requeried only
 * once user, vehicle, preset and equipment all have values, while the fetch methods run on the
 * disk executor and report through Callback2.
 */
package com.synevik.library;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.DmsEntity;
import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.db.entity.VehicleEntity;
import com.obmenix.catchapp.db.relation.TargetAndImageFile;
import com.obmenix.catchapp.db.relation.TargetItem;
import com.obmenix.catchapp.db.relation.UserAndSettings;
import com.obmenix.catchapp.db.relation.UserSettingsAndVehicleFeatures;
import com.obmenix.catchapp.db.relation.VehicleWithFile;
import com.obmenix.catchapp.network.model.MemoryCash;
import com.obmenix.catchapp.util.NetworkStatusInfo;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VehicleViewModel extends ViewModel {

    private static final String TAG = "com.synevik.library.sp";
    private final String vehicleId;
    private final String profileId;

    private final DmsRepository dmsRepository;
    private final PresetDao2 presetRepository;

    private final VehicleRepository vehicleRepository;
    private final UserDao2 userRepository;

    public final MutableLiveData<CameraPresetEntity> cameraPreset;
    /**
     * Emits a SourceSnapshot once all four inputs hold values, and both targets and imageFile
     * switch on it.
     */
    private final CombinedSourceLiveData combinedSource;
    private final MergedSource targetsMerged;

    public final LiveData<VehicleWithFile> vehicleWithFile;
    private final LiveData<List<TargetAndImageFile>> targets;
    private final LiveData<ImageFileEntity> imageFile;

    public final LiveData<UserEntity> user;

    /**
     * Last raw equipment result stored by loadEquipments on the network executor thread, and read
     * by getEquipmentValue.
     */
    private Map<String, String> equipments;
    private final MutableLiveData<Map<String, String>> equipmentsLiveData;

    /**
     * Holds vehicles fetched from the server by getCachedVehicle and is emptied in onCleared.
     */
    private final MemoryCash<VehicleEntity> vehicleCache = new MemoryCash<>(1);

    public final LiveData<UserAndSettings> userSettings;
    private TargetItem selectedTarget;
    private final AppExecutors executors;

    public VehicleViewModel(String vehicleId) {
        Logger2.info(TAG, "VEHICLE ID: " + vehicleId);
        this.vehicleId = vehicleId;
        // Every targets query receives this profileId, which comes from getLocale2 rather than
        // from the vehicle.
        this.profileId = ServiceLocator.getInstance().getLocale2();
        this.userRepository = ServiceLocator.getInstance().getDataRepository();
        this.presetRepository = ServiceLocator.getInstance().createMediaRepository();
        this.vehicleRepository = ServiceLocator.getInstance().createVehicleRepository();
        this.dmsRepository = ServiceLocator.getInstance().createDmsRepository();
        this.executors = ServiceLocator.getInstance().getDatabaseHelper();

        cameraPreset = new MutableLiveData<>();
        // Runs before vehicleWithFile is assigned, so getProfileId2 returns "DEFAULT_PROFILE_ID"
        // for this first preset load.
        loadCameraPreset(vehicleId);

        // distinctUntilChanged keeps equal user emissions from restarting the switchMap chains
        // that depend on user.
        user = Transformations.distinctUntilChanged(userRepository.getLiveUser());
        userSettings = Transformations.switchMap(user, entity -> userSource(entity));
        vehicleWithFile = Transformations.switchMap(user, entity->vehicleSource(vehicleId, entity));

        // Starts with an empty map, so equipment is non-null from the outset and snapshots wait
        // only on user, preset and vehicle.
        equipmentsLiveData = new MutableLiveData<>(new HashMap<>());

        combinedSource = new CombinedSourceLiveData(
                user,
                cameraPreset,
                equipmentsLiveData,
                vehicleWithFile
        );

        // switchMap drops the previous repository query whenever a new snapshot arrives, so only
        // the query for the latest snapshot keeps delivering.
        targets = Transformations.switchMap(combinedSource, snapshot -> targetSource(snapshot));
        imageFile = Transformations.switchMap(combinedSource, snapshot -> imageFileSource(snapshot));
        targetsMerged = new MergedSource(targets, imageFile);
        // Starts the first equipment load, whose result arrives later through equipmentsLiveData.
        refresh();
    }

    public String getVehicleId() {
        return vehicleId;
    }

    private void loadCameraPreset(String vehicleId) {
        presetRepository.fetchCameraPreset(vehicleId, getProfileId2(), result -> onPresetLoaded(result));
    }

    /**
     * Falls back to "DEFAULT_PROFILE_ID" while vehicleWithFile is unassigned or has no value yet.
     */
    public String getProfileId2() {
        return this.vehicleWithFile != null && this.vehicleWithFile.getValue() != null
                ? this.vehicleWithFile.getValue().getProfileId() : "DEFAULT_PROFILE_ID";
    }

    private void onPresetLoaded(Resource2 result) {
        // Only status 1 posts the preset. With any other status cameraPreset stays empty and no
        // snapshot forms until saveVehicle posts one.
        if (result.getStatus() == 1) {
            cameraPreset.postValue((CameraPresetEntity) result.getData());
        }
    }

    /**
     * The user argument is not used: settings always come from the "DEFAULT_PROFILE_ID" profile,
     * queried again for each distinct user.
     */
    private LiveData<UserAndSettings> userSource(UserEntity user) {
        return this.userRepository.getSettingsLiveData("DEFAULT_PROFILE_ID");
    }

    private LiveData<VehicleWithFile> vehicleSource(String vehicleId, UserEntity user) {
        // With no user, an empty LiveData leaves vehicleWithFile without a value, which holds back
        // the combined snapshot.
        if (user == null) {
            return new MutableLiveData<>();
        }
        return this.vehicleRepository.getVehicleLiveData(user.getId(), vehicleId);
    }

    private LiveData<List<TargetAndImageFile>> targetSource(SourceSnapshot source) {
        return this.presetRepository.getTargetsLiveData(source.getUser(), source.getVehicle(),
                source.getPreset(), source.getTargets(), source.getEquipments(), profileId);
    }

    private LiveData<ImageFileEntity> imageFileSource(SourceSnapshot source) {
        return this.presetRepository.getImageFileLiveData(source.getUser(), source.getVehicle(),
                source.getTargets(), source.getPreset());
    }

    public void deleteImageFile(ImageFileEntity imageFile) {
        presetRepository.deleteImageFile(imageFile);
    }

    public float getMaxCount2() {
        return this.user.getValue() != null ? this.user.getValue().getMaxCount() : 0;
    }

    /**
     * Each listener builds a snapshot only when every input is non-null, using its own new value
     * and the current values of the other three. Example: if the preset arrives before user and
     * vehicle, nothing is emitted, and the later vehicle update emits a snapshot that includes
     * that preset.
     */
    private static class CombinedSourceLiveData extends MediatorLiveData<SourceSnapshot> {

        public CombinedSourceLiveData(LiveData<UserEntity> user, LiveData<CameraPresetEntity> cameraPreset,
                                      LiveData<Map<String, String>> equipments, LiveData<VehicleWithFile> vehicle) {

            this.addSource(user, userEntity -> onUserChanged(vehicle, equipments, cameraPreset, userEntity));
            this.addSource(cameraPreset, cameraPresetEntity -> onPresetChanged(user, vehicle, equipments, cameraPresetEntity));
            this.addSource(equipments, entities -> onEquipmentsChanged(user, vehicle, cameraPreset, entities));
            this.addSource(vehicle, vehicleWithFile -> onVehicleChanged(user, equipments, cameraPreset, vehicleWithFile));
        }

        private void onUserChanged(LiveData<VehicleWithFile> vehicle, LiveData<Map<String, String>> equipments,
                                   LiveData<CameraPresetEntity> cameraPreset, UserEntity userEntity) {

            if (userEntity != null && vehicle.getValue() != null
                    && equipments.getValue() != null
                    && cameraPreset.getValue() != null
            ) {
                SourceSnapshot provider = new SourceSnapshot(
                        userEntity, vehicle.getValue(), cameraPreset.getValue(), equipments.getValue());
                setValue(provider);
            }
        }

        private void onPresetChanged(LiveData<UserEntity> userLiveData, LiveData<VehicleWithFile> vehicle,
                                     LiveData<Map<String, String>> equipments, CameraPresetEntity presetEntity) {
            if (userLiveData.getValue() != null && vehicle.getValue() != null
                    && equipments.getValue() != null
                    && presetEntity != null
            ) {
                SourceSnapshot provider = new SourceSnapshot(
                        userLiveData.getValue(), vehicle.getValue(), presetEntity, equipments.getValue());
                setValue(provider);
            }
        }

        private void onEquipmentsChanged(LiveData<UserEntity> user, LiveData<VehicleWithFile> vehicleLiveData,
                                         LiveData<CameraPresetEntity> cameraPreset,
                                         Map<String, String> entities) {
            if (user.getValue() != null && vehicleLiveData.getValue() != null
                    && entities != null
                    && cameraPreset.getValue() != null
            ) {
                SourceSnapshot provider = new SourceSnapshot(
                        user.getValue(), vehicleLiveData.getValue(), cameraPreset.getValue(), entities);
                setValue(provider);
            }
        }


        private void onVehicleChanged(LiveData<UserEntity> user, LiveData<Map<String, String>> equipments,
                                      LiveData<CameraPresetEntity> cameraPreset, VehicleWithFile vehicleWithFile) {
            if (vehicleWithFile != null && user.getValue() != null
                    && equipments.getValue() != null
                    && cameraPreset.getValue() != null
            ) {
                SourceSnapshot provider = new SourceSnapshot(
                        user.getValue(), vehicleWithFile, cameraPreset.getValue(), equipments.getValue());
                setValue(provider);
            }
        }
    }

    public String getEquipmentValue(String key) {
        // Returns "" when the map or key is null or the key is absent, and returns null for a key
        // mapped to null.
        return this.equipments != null && key != null && this.equipments.containsKey(key) ? this.equipments.get(key) : "";
    }

    public void refresh() {
        // Runs loadEquipments on the network executor, and callers see its result only through
        // equipmentsLiveData and getEquipmentValue.
        executors.getNetworkIO().execute(() -> loadEquipments());
    }

    private void loadEquipments() {
        // Does nothing while offline, so the previous equipment map stays in place.
        if (NetworkStatusInfo.connected) {
            try {

                final UserEntity currentUser = this.userRepository.getCurrentUser();
                VehicleEntity vehicle = this.vehicleRepository.getVehicleById(this.vehicleId);
                if (vehicle != null) {
                    // DMS entries are looked up by the vehicle's profile id, while equipment is
                    // then requested by vehicle id.
                    List<DmsEntity> dmsList = this.dmsRepository.getDmsList(currentUser.getId(), vehicle.getProfileId());
                    // only the first DMS that supports equipment is queried
                    for (DmsEntity dms : dmsList) {
                        // If no DMS lists "equipment", the loop ends without posting and the
                        // equipment map stays as it was.
                        if (dms.getSupports() != null
                                && dms.getSupports().contains("equipment")
                        ) {
                            Map<String, String> equipments =
                                    this.dmsRepository.getDmsEquipments(currentUser.getId(), vehicleId);
                            Logger2.debug(TAG, "getEquipments() - size: " + (equipments != null ? equipments.size() : 0));
                            // The field keeps the raw result, which may be null, while the
                            // LiveData always receives a non-null map, so a new empty map still
                            // triggers a snapshot rebuild.
                            this.equipments = equipments;
                            if (equipments != null && !equipments.isEmpty()) {
                                equipmentsLiveData.postValue(equipments);
                            } else {
                                equipmentsLiveData.postValue(new HashMap<>());
                            }
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure, including a null current user, is only logged, and
                // equipmentsLiveData keeps its previous value.
                Logger2.error(TAG, "getEquipments() - error: " + e.getMessage());
            }
        }
    }

    @WorkerThread
    public int countImages() {
        final UserEntity currentUser = userRepository.getCurrentUser();
        // presetId is null until a camera preset has been loaded or saved, and it is passed on as
        // is.
        String presetId = cameraPreset.getValue() != null ? cameraPreset.getValue().getId() : null;
        return presetRepository.countImages(currentUser.getId(), vehicleId, presetId);
    }

    @WorkerThread
    public UserEntity getUser() {
        return userRepository.getCurrentUser();
    }

    public void fetchImages(Callback2<List<ImageFileEntity>> callback) {
        executors.getDiskIO().execute(() -> loadImages(callback));
    }

    /**
     * Delivers the result on the disk executor thread, unlike loadUserSettings, which hands off to
     * the main thread.
     */
    private void loadImages(Callback2 callback) {
        final UserEntity currentUser = userRepository.getCurrentUser();
        // Reads the preset synchronously with the current profile id instead of using the
        // cameraPreset LiveData.
        CameraPresetEntity cameraPresetEntity = presetRepository.getCameraPreset(currentUser.getId(), vehicleId, getProfileId2());
        List<ImageFileEntity> images = vehicleRepository.getVehicleImageFiles(vehicleId, cameraPresetEntity.getId());
        if (callback != null) {
            callback.onResult(Resource2.success(images));
        }
    }

    public void fetchUserSettings(Callback2<UserSettingsAndVehicleFeatures> callback) {
        executors.getDiskIO().execute(() -> loadUserSettings(callback));
    }

    private void loadUserSettings(Callback2 callback) {
        VehicleEntity vehicleEntity = vehicleRepository.getVehicleById(vehicleId);
        if (vehicleEntity != null) {
            List vehicleFeatures = vehicleEntity.getFeaturesList();
            UserAndSettings settings = userRepository.getUserAndSettings(vehicleEntity.getProfileId());
            // Features and settings are read on the disk thread and then passed to the main thread
            // for the callback.
            executors.getMainThread().execute(()-> notifyUserSettings(callback, settings, vehicleFeatures));
        } else {
            executors.getMainThread().execute(()-> notifyNoUserSettings(callback));
        }
    }

    private static void notifyUserSettings(Callback2 callback, UserAndSettings settings, List list2) {
        if (callback != null) {
            // Missing settings report error 9, and a missing vehicle reports error 18 through
            // notifyNoUserSettings.
            if (settings != null) {
                callback.onResult(Resource2.success(new UserSettingsAndVehicleFeatures(settings, list2)));
            } else {
                callback.onResult(Resource2.error(9));
            }
        }
    }

    private static void notifyNoUserSettings(Callback2 callback) {
        if (callback != null) {
            callback.onResult(Resource2.error(18));
        }
    }


    public VehicleEntity getCachedVehicle() {
        // Checks the memory cache first. On a miss it fetches from the server when a user is
        // loaded, and otherwise reads the local repository without caching the result.
        final VehicleEntity vehicle = vehicleCache.get(vehicleId);
        if (vehicle != null) {
            return vehicle;
        } else {
            if (user.getValue() != null) {
                final VehicleEntity fetched = vehicleRepository
                        .fetchVehicleFromServer(user.getValue().getId(), vehicleId);
                vehicleCache.add(fetched.getId(), fetched);
                return fetched;
            }
            return vehicleRepository.getVehicleById(vehicleId);
        }
    }

    public boolean allTargetsRequired() {
        // switchMap output updates only while observed, so this reads the last delivered list. No
        // list or an empty list gives false, and [required, optional] also gives false.
        List<TargetAndImageFile> targets = this.targets.getValue();
        if (targets == null || targets.isEmpty()) {
            return false;
        }
        for (TargetAndImageFile t : targets) {
            if (!t.isRequired()) {
                return false;
            }
        }
        return true;
    }

    public List<TargetAndImageFile> getTargets() {
        // Returns the current value of targets, which is null before the first query delivers.
        return targets != null ? targets.getValue() : Collections.emptyList();
    }

    public VehicleEntity getVehicle() {
        return vehicleRepository.getVehicleById(vehicleId);
    }

    public LiveData<List<TargetItem>> getTargetItems() {
        // Each call returns a new distinctUntilChanged wrapper around targetsMerged, which does
        // not deliver the same list value twice in a row.
        return Transformations.distinctUntilChanged(targetsMerged);
    }

    public boolean shouldShowTutorials() {
        return userSettings.getValue() != null && userSettings.getValue().isShowTutorials();
    }

    public void saveImageFile(ImageFileEntity imageFile) {
        presetRepository.saveImageFile(imageFile);
    }

    public TargetItem getSelectedTarget() {
        return selectedTarget;
    }

    public void setSelectedTarget(TargetItem selectedTarget) {
        this.selectedTarget = selectedTarget;
    }

    public static class VehicleViewModelFactory implements ViewModelProvider.Factory {

        private final String vehicleId;

        public VehicleViewModelFactory(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always builds a VehicleViewModel for the stored vehicleId
            // through an unchecked cast.
            return (T) (new VehicleViewModel(vehicleId));
        }

    }

    @WorkerThread
    public void saveVehicle(VehicleEntity vin, CameraPresetEntity cameraPreset) throws IOException {
        // Persists first, so a thrown IOException skips the post. The post then rebuilds the
        // snapshot and reruns the target and image queries once the other inputs are present.
        presetRepository.saveVehicle(vehicleRepository, vin, cameraPreset.getId());
        this.cameraPreset.postValue(cameraPreset);
    }

    @WorkerThread
    public int updateVehicle(String vin, String processingMessage, Integer errorCode, boolean isLoading) {
        UserEntity userEntity = userRepository.getCurrentUser();
        // vin serves as the vehicle id for the preset lookup, and the returned int comes directly
        // from updateProcessingStatus.
        CameraPresetEntity cameraPreset = presetRepository.getCameraPreset(userEntity.getId(), vin, getProfileId2());

        return vehicleRepository.updateProcessingStatus(
                userEntity.getId(),
                vin,
                cameraPreset.getId(),
                processingMessage,
                errorCode,
                isLoading);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops the server-fetched vehicles when the ViewModel is discarded.
        vehicleCache.clear();
    }
}
