/*
 * Holds one user's session state and loads that user's vehicles, DMS checks, features and
 * settings. Methods marked as worker-thread calls block and return a Resource2 directly. The
 * callback methods instead run a load on the disk-IO executor and then post the result to the
 * main-thread executor, so callbacks run on the main thread. The userAndSettings field is filled
 * only by loadUserSettings, so getUserSettings and deliverUserSettings depend on fetchUserSettings
 * having run first. The location from setLocation feeds vehicle submission, and SessionFactory
 * supplies the userId that the constructor needs.
 */
package com.synevik.library;

import android.location.Location;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obmenix.catchapp.db.entity.ProcessingFeatureEntity;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.db.entity.UserSettingsEntity;
import com.obmenix.catchapp.db.relation.DmsAndFiles;
import com.obmenix.catchapp.db.relation.UserAndSettings;
import com.obmenix.catchapp.db.relation.UserSettingsAndFeatures;
import com.obmenix.catchapp.network.model.dms.DmsVehicleInfo;
import com.obmenix.catchapp.network.model.vehicle.Vehicle;
import com.obmenix.catchapp.network.model.vehicle.VehicleInfo;
import com.obmenix.catchapp.network.model.vehicle.VehiclesResponse;

import java.io.IOException;
import java.util.List;
import java.util.Optional;

import retrofit2.Response;

public class UserSessionViewModel extends ViewModel {

    /**
     * Built from the runtime class name, so a subclass logs under its own name.
     */
    private final String tag = getClass().getName();
    private final String userId;
    private final UserDao2 userRepository;
    private final VehicleRepository vehicleRepository;
    private final DmsRepository dmsRepository;
    private final ProfileRepository featureRepository;
    private final FeaturePriceRepository processingFeatureRepository;
    private final LogoDao2 appSettingsRepository;
    private final AppExecutors executors;
    /**
     * Stored and read back only; nothing in this class uses it.
     */
    private float speed;
    /**
     * Null until setLocation is called; submitVehicle passes whatever value is current.
     */
    private Location location;
    /**
     * Null until loadUserSettings runs on the disk-IO thread.
     */
    private UserAndSettings userAndSettings;

    /**
     * All dependencies come from the ServiceLocator singleton; userId stays fixed and keys the
     * feature and settings queries.
     */
    public UserSessionViewModel(String userId) {
        this.userId = userId;

        userRepository = ServiceLocator.getInstance().getDataRepository();
        vehicleRepository = ServiceLocator.getInstance().createVehicleRepository();
        dmsRepository = ServiceLocator.getInstance().createDmsRepository();
        featureRepository = ServiceLocator.getInstance().createProfileRepository();
        processingFeatureRepository = ServiceLocator.getInstance().createFeaturePriceRepository();
        appSettingsRepository = ServiceLocator.getInstance().createDataStoreRepository();
        // Supplies the disk-IO and main-thread executors used by every callback method.
        executors = ServiceLocator.getInstance().getDatabaseHelper();
    }

    /**
     * Blocking, because Retrofit's execute() runs the request synchronously. The user id comes
     * from the stored user row, not the userId field, and the query is sent as a one-element
     * array.
     */
    @WorkerThread
    public Resource2<List<Vehicle>> fetchVehicles(String query) {
        UserEntity user = ServiceLocator.getInstance().getDatabase().userDao().getUserBlocking();
        try {
            String userId = user.getId();
            Response<VehiclesResponse> response = ServiceLocator.getInstance().getApiService()
                    .getVehicles(userId, 1, 4, true, new String[]{query})
                    .execute();
            // A success with a null body also goes to the error branch: a 204 reply, for example,
            // yields error(204).
            if (response.isSuccessful() && response.body() != null) {
                return Resource2.success(response.body().getResults());
            }
            return Resource2.error(response.code());
        } catch (IOException e) {
            Logger2.debug(tag, e.getMessage());
            return Resource2.errorWithMessage(e.getMessage());
        }
    }

    // 0: no check configured or no results, 1: vehicle not found, 2: vehicle found
    @WorkerThread
    public Resource2<Integer> checkVehicleFound(String userId, String vin) {
        // With no DMS entry of this support type, the check counts as unconfigured and reports 0.
        final List<DmsAndFiles> dmsList = dmsRepository.getDmsBySupportType("%check-vehicle%");

        if (dmsList == null || dmsList.isEmpty()) {
            return Resource2.success(0);
        }


        try {
            // A null list falls through to 1, an empty list gives 0, and the first info with
            // isFoundVehicle gives 2. For example, if the second of three infos is found, the
            // result is 2; if none is, the result is 1.
            final List<DmsVehicleInfo> infosList = dmsRepository.checkVehicleExistsOnDms(userId, vin);
            if (infosList != null) {
                if (infosList.isEmpty()) {
                    return Resource2.success(0);
                } else {
                    for (DmsVehicleInfo info : infosList) {
                        if (info.isFoundVehicle()) {
                            return Resource2.success(2);
                        }
                    }
                }
            }
            return Resource2.success(1);
        } catch (IOException e) {
            // Network failure is reported as an error with code 19, not as one of the success
            // codes.
            return Resource2.error(19);
        }
    }

    @MainThread
    public void submitVehicle(VehicleInfo vehicle, String dmsId, Callback2<VehicleInfo> callback) {
        // The repository's callback may run off the main thread, so postResult moves it there.
        vehicleRepository.createVehicle2(vehicle, dmsId, location, (result) -> postResult(callback, result));
    }

    /**
     * A null callback is ignored, so callers may pass one when they don't need the result.
     */
    private static void deliverResult(Callback2 callback, Resource2 result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    private void postResult(final Callback2 callback, final Resource2 result) {
        executors.getMainThread().execute(() -> deliverResult(callback, result));
    }

    public void findFeature(@NonNull final String name, @NonNull final Callback2<ProcessingFeatureEntity> callback) {
        executors.getDiskIO().execute(() -> loadFeatureByName(name, callback));
    }

    /**
     * Calls equals on the given name, so an entity with a null name simply doesn't match.
     */
    private static boolean matchesName(String name, ProcessingFeatureEntity entity) {
        return name.equals(entity.getName());
    }

    /**
     * The callback must be non-null here. A missing feature is reported as error(-1).
     */
    private static void deliverFeatureResult(Optional feature, Callback2 callback) {
        if (feature.isPresent()) {
            callback.onResult(Resource2.success((ProcessingFeatureEntity) feature.get()));
        } else {
            callback.onResult(Resource2.error(-1));
        }
    }

    private void loadFeatureByName(String name, Callback2 callback) {
        // This runs on the disk-IO thread, and the Optional is fully computed before posting. The
        // first feature whose name matches exactly (case-sensitive) wins.
        final List<ProcessingFeatureEntity> features = processingFeatureRepository.getProcessingFeatures(userId);
        final Optional feature = features.stream()
                .filter((f) -> matchesName(name, f))
                .findFirst();

        executors.getMainThread().execute(() -> deliverFeatureResult(feature, callback));
    }

    public String getUserId() {
        return userId;
    }

    public float getSpeed() {
        return speed;
    }

    @MainThread
    public void fetchUser(Callback2<UserEntity> callback) {
        executors.getDiskIO().execute(() -> loadUser(callback));
    }

    private static void deliverUser(Callback2 callback, UserEntity result) {
        if (callback != null) {
            callback.onResult(Resource2.success(result));
        }
    }

    /**
     * A null user is still wrapped as a success; the caller must check the value.
     */
    private void loadUser(Callback2 callback) {
        final UserEntity user = userRepository.getCurrentUser();
        executors.getMainThread().execute(() -> deliverUser(callback, user));
    }

    public UserAndSettings getUserAndSettings() {
        return userAndSettings;
    }

    public void fetchUserSettings(Callback2<UserSettingsAndFeatures> callback) {
        executors.getDiskIO().execute(() -> loadUserSettings(callback));
    }

    private void deliverUserSettings(Callback2 callback,
                                     List features,
                                     List<ProcessingFeatureEntity> processingFeatures,
                                     List appLogos) {
        if (callback != null) {
            callback.onResult(Resource2.success(new UserSettingsAndFeatures(features, userAndSettings, processingFeatures, appLogos)));
        }
    }

    /**
     * The field is set here, before posting. deliverUserSettings then reads it on the main thread,
     * after this write.
     */
    private void loadUserSettings(Callback2 callback) {
        final List features = featureRepository.getProfileGroups();
        userAndSettings = userRepository.getUserAndSettings(userId);
        final List<ProcessingFeatureEntity> processingFeatures = processingFeatureRepository.getProcessingFeatures(userId);
        final List appLogos = appSettingsRepository.getLicensePlates();

        executors.getMainThread().execute(() -> deliverUserSettings(callback, features, processingFeatures, appLogos));
    }

    /**
     * Blocking. Requires a completed fetchUserSettings, because userAndSettings is dereferenced.
     */
    @WorkerThread
    public List<UserSettingsEntity> getUserSettings() {
        return userRepository.getUserSettings(userAndSettings.getUserId());
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /**
     * The location must be non-null because it is dereferenced for the log line.
     */
    public void setLocation(Location location) {
        Logger2.debug(tag, "Location: Lat: " + location.getLatitude() + "; Lng: " + location.getLongitude());
        this.location = location;
    }

    /**
     * Lets ViewModelProvider build a view model whose constructor needs a userId.
     */
    public static class SessionFactory implements ViewModelProvider.Factory {

        private final String userId;

        public SessionFactory(String userId) {
            this.userId = userId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> aClass) {

            // The requested class isn't checked; the cast holds only when aClass is
            // UserSessionViewModel or a supertype.
            return (T) new UserSessionViewModel(userId);
        }
    }
}
