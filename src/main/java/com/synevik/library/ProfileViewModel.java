package com.synevik.library;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obmenix.catchapp.db.entity.BackgroundFileEntity;
import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.LicensePlateImageEntity;
import com.obmenix.catchapp.db.entity.LogoEntity;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.db.entity.UserSettingsEntity;
import com.obmenix.catchapp.db.relation.UserAndProfile;
import com.obmenix.catchapp.db.relation.UserAndSettings;
import com.obmenix.catchapp.db.relation.UserBackgrounds;
import com.obmenix.catchapp.network.model.logo.LogoPosition;

import java.util.List;

/**
 * Holds one user's profile state. Database reads run on the background executor and results come
 * back on the main thread or through postValue.
 */
public class ProfileViewModel extends ViewModel {
    private final String tag = getClass().getName();

    private final String userId;

    public final LiveData<UserEntity> userLiveData;
    private final MutableLiveData<Resource<UserAndProfile>> profileLiveData = new MutableLiveData<>();

    public final LiveData<UserSettingsEntity> settingsLiveData;

    private final BackgroundRepository repository;
    private final UserDao userDao;
    private final PresetDao presetDao;
    private final LogoDao logoDao;
    private final AppExecutors executors;
    private ProfileSession profile;

    /**
     * Collaborators are fetched from the ServiceLocator singleton, so it must be ready before this
     * ViewModel is created.
     */
    public ProfileViewModel(final String userId) {
        Logger.log(tag, "constructor()");
        this.userId = userId;

        repository = ServiceLocator.getInstance().createBackgroundsRepository();
        userDao = ServiceLocator.getInstance().getDataRepository();
        presetDao = ServiceLocator.getInstance().createPresetRepository();
        logoDao = ServiceLocator.getInstance().createLogoRepository();
        executors = ServiceLocator.getInstance().getDatabaseHelper();

        userLiveData = userDao.getCurrentUser();
        // Re-queries settings each time the current user emits. A null user is passed on as a null
        // id rather than skipped.
        settingsLiveData = Transformations.switchMap(
                userLiveData, userEntity ->  loadProfileSettings(userId, userEntity));
    }

    private LiveData loadProfileSettings(String userId, UserEntity userEntity) {
        return userDao.getSettings(userId, userEntity != null ? userEntity.getId() : null);
    }

    /**
     * Each call builds a new switchMap chain, so callers should keep the returned LiveData instead
     * of calling this again.
     */
    public LiveData<Resource<List<BackgroundFileEntity>>> getBackgroundsLiveData() {
        return Transformations.switchMap(
                userDao.getCurrentUser(), userEntity -> loadBackgrounds(userEntity));
    }

    /**
     * A null current user throws NullPointerException here. Unlike loadProfileSettings, null is
     * not checked.
     */
    private LiveData loadBackgrounds(UserEntity userEntity) {
        return userDao.getBackgrounds(userEntity.getId());
    }

    public LiveData<Resource<List<LogoEntity>>> getLogosLiveData() {
        return Transformations.switchMap(
                userDao.getCurrentUser(), userEntity -> loadLogos(userEntity));
    }

    /**
     * A null current user throws NullPointerException here as well.
     */
    private LiveData loadLogos(UserEntity userEntity) {
        return userDao.getLogos(userEntity.getId(), "logo");
    }

    public String getUserId() {
        return userId;
    }

    public LiveData<Resource<UserAndProfile>> getProfileLiveData() {
        return profileLiveData;
    }

    public void requestBackgrounds(Callback<UserBackgrounds> callback) {
        // The blocking reads in fetchBackgrounds must stay off the main thread, so they are queued
        // on the background executor.
        executors.background().execute(() -> fetchBackgrounds(callback));
    }

    /**
     * Runs on the background executor. The result is handed to the main thread so the callback can
     * touch UI.
     */
    private void fetchBackgrounds(Callback<UserBackgrounds> callback) {
        final List<BackgroundFileEntity> backgrounds = repository.loadAll();
        final UserAndSettings userAndSettings = userDao.getUserAndSettings(userId);

        executors.mainThread().execute(() -> deliverBackgrounds(callback, backgrounds, userAndSettings));
    }

    private static void deliverBackgrounds(Callback<UserBackgrounds> callback,
                                           List<BackgroundFileEntity> backgrounds,
                                           UserAndSettings userAndSettings) {
        // A null callback is allowed; the loaded data is then dropped.
        if (callback != null) {
            callback.onResult(Resource.success(new UserBackgrounds(backgrounds, userAndSettings)));
        }
    }

    public void requestLogos(Callback<List<LogoEntity>> callback) {
        executors.background().execute(() -> fetchLogos(callback));
    }

    private void fetchLogos(Callback<List<LogoEntity>> callback) {
        // Loads every logo from getAllLogos, not just the logos of the current user.
        final List<LogoEntity> logos = userDao.getAllLogos();
        executors.mainThread().execute(() -> deliverLogos(callback, logos));
    }

    private static void deliverLogos(Callback<List<LogoEntity>> callback, List<LogoEntity> logos) {
        if (callback != null) {
            callback.onResult(Resource.success(logos));
        }
    }

    public void requestPresets(Callback<List<CameraPresetEntity>> callback) {
        executors.background().execute(() -> fetchPresets(callback));
    }

    private void fetchPresets(Callback<List<CameraPresetEntity>> callback) {
        // Presets are loaded for the id given to the constructor, not for the user currently
        // observed.
        final List<CameraPresetEntity> presets = presetDao.getPresets(userId);
        executors.mainThread().execute(() -> deliverPresets(callback, presets));
    }

    private static void deliverPresets(Callback<List<CameraPresetEntity>> callback, List<CameraPresetEntity> presets) {
        if (callback != null) {
            callback.onResult(Resource.success(presets));
        }
    }

    /**
     * All profile setters require profile, which only rebuildProfile assigns. Calling any of them
     * before refreshProfile has finished throws NullPointerException.
     */
    public void setProfileName(String profileName) {
        profile.setName(profileName);
    }

    public void setZoom(float zoom) {
        profile.setZoom(zoom);
    }

    public void setOpacity(int opacity) {
        profile.setOpacity(opacity);
    }

    public void setFontSize(int fontSize) {
        profile.setFontSize(fontSize);
    }

    public void setPlateImage(LicensePlateImageEntity plateImage) {
        profile.setPlateImage(plateImage);
    }

    public void setLogo(LogoEntity logo) {
        // A null logo throws NullPointerException before profile is reached.
        profile.setLogoId(logo.getId());
    }

    public void setPreset(CameraPresetEntity preset) {
        profile.setPreset(preset);
    }

    public void setBlurMode(int mode) {
        // Only mode 1 maps to "blur". Every other value, including 0 and negatives, maps to
        // "full".
        String blurMode = mode == 1 ? "blur" : "full";
        profile.setBlurMode(blurMode);
    }

    public void setLogoPosition(LogoPosition position) {
        profile.setLogoPosition(position);
    }

    /**
     * Compares feature ids against the four switch keys. An id matching none of them is ignored
     * without error.
     */
    public void applyFlag(Boolean checked, Feature feature) {
        if (feature.getId() == FeatureKey.FIRST_SWITCH.getId()) {
            profile.setFirstSwitch(checked);
        } else if (feature.getId() == FeatureKey.SECOND_SWITCH.getId()) {
            profile.setSecondSwitch(checked);
        } else if (feature.getId() == FeatureKey.THIRD_SWITCH.getId()) {
            profile.setThirdSwitch(checked);
        } else if (feature.getId() == FeatureKey.FOURTH_SWITCH.getId()) {
            profile.setFourthSwitch(checked);
        }
    }

    public void refreshProfile() {
        Logger.log(tag,"updateProfile()");
        // The profile is rebuilt asynchronously, so profile stays null, or keeps its old value,
        // until the background task assigns it.
        executors.background().execute(() -> rebuildProfile());
    }

    private void rebuildProfile() {
        final UserAndSettings userAndSettings = userDao.getUserAndSettings(userId);

        // The profile field is assigned on the background thread and read by setters on the
        // caller's thread, with no synchronization.
        profile = new ProfileSession(userId, userAndSettings);
        final List<FeatureKey>[] featureKeys = new List[]{profile.getFeatures()};

        // postValue is used because this runs off the main thread; setValue would throw here.
        profileLiveData.postValue(
                Resource.success(new UserAndProfile(userAndSettings, profile, featureKeys[0])));
    }

    /**
     * Lets ViewModelProvider build the ViewModel with a user id.
     */
    public static class ProfileViewModelFactory implements ViewModelProvider.Factory {

        private final String userId;

        public ProfileViewModelFactory(String userId) {
            this.userId = userId;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Always returns a ProfileViewModel whatever modelClass is asked for, so the cast
            // fails for any other class.
            return (T) new ProfileViewModel(userId);
        }
    }

}
