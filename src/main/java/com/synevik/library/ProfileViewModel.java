/*
 * Backs the profile page for one user id. Reactive state comes from LiveData: the current user,
 * settings switched to follow that user, and on-demand backgrounds and logos streams. One-shot
 * requests read on the disk or network executor and hand their results back on the main thread,
 * through callbacks or postValue. Edits go through a settings presenter that only rebuildProfile
 * creates, so refreshProfile must have finished before any setter runs.
 */
package com.synevik.library;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obmenix.catchapp.db.CatchPhotoDatabase;
import com.obmenix.catchapp.db.dao.PresetDao;
import com.obmenix.catchapp.db.entity.AccountEntity;
import com.obmenix.catchapp.db.entity.BackgroundFileEntity;
import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.obmenix.catchapp.db.entity.LicensePlateImageEntity;
import com.obmenix.catchapp.db.entity.LogoEntity;
import com.obmenix.catchapp.db.entity.ProfileGroup;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.db.entity.UserSettingsEntity;
import com.obmenix.catchapp.db.relation.UserAndProfile;
import com.obmenix.catchapp.db.relation.UserAndSettings;
import com.obmenix.catchapp.db.relation.UserBackgrounds;
import com.obmenix.catchapp.network.common.SessionManager;
import com.obmenix.catchapp.network.model.Session;
import com.obmenix.catchapp.network.model.logo.LogoPosition;
import com.obmenix.catchapp.network.model.user.User;
import com.obmenix.catchapp.network.rest.ApiClient;

import java.util.Arrays;
import java.util.List;

public class ProfileViewModel extends ViewModel {
    /**
     * getClass() gives the runtime class, so a subclass logs under its own name.
     */
    private final String tag = getClass().getName();

    private final String userId;

    public final LiveData<UserEntity> userLiveData;
    /**
     * Written only by rebuildProfile, off the main thread, and exposed read-only through
     * getProfileLiveData.
     */
    private final MutableLiveData<Resource2<UserAndProfile>> profileLiveData = new MutableLiveData<>();
    /** The user's settings groups (profiles), one tab each. */
    public final MutableLiveData<Resource2<List<ProfileGroup>>> settingsGroup = new MutableLiveData<>();

    /**
     * Queried again through switchMap whenever userLiveData emits, and the previous source is
     * dropped.
     */
    public final LiveData<UserSettingsEntity> settingsLiveData;

    private final BackgroundRepository repository;
    private final UserDao2 userDao;
    private final PresetDao presetDao;
    private final AppExecutors executors;
    /**
     * Null until rebuildProfile runs on the disk executor; each refresh replaces it with a new
     * presenter.
     */
    private BaseSettingsPresenter profile;

    /** The profile page's own model, on the default profile. */
    public ProfileViewModel() {
        // The no-arg form lets the default ViewModelProvider factory build the model; the literal
        // is passed on as the user id.
        this("DEFAULT_PROFILE_ID");
    }

    public ProfileViewModel(final String userId) {
        Logger2.log(tag, "constructor()");
        this.userId = userId;

        // All collaborators come from the ServiceLocator singleton, which must be ready before the
        // model is constructed.
        repository = ServiceLocator.getInstance().createBackgroundsRepository();
        userDao = ServiceLocator.getInstance().getDataRepository();
        presetDao = ServiceLocator.getInstance().getDatabase().presetDao();
        executors = ServiceLocator.getInstance().getDatabaseHelper();

        userLiveData = userDao.getLiveUser();
        // userId is captured from the constructor argument, while the user entity comes from each
        // emission.
        settingsLiveData = Transformations.switchMap(
                userLiveData, userEntity ->  loadProfileSettings(userId, userEntity));
    }

    private LiveData loadProfileSettings(String userId, UserEntity userEntity) {
        // With no current user, the settings query runs with a null second argument.
        return userDao.getSettings(userId, userEntity != null ? userEntity.getId() : null);
    }

    public LiveData<Resource2<List<BackgroundFileEntity>>> getBackgroundsLiveData() {
        // Each call wraps a fresh getLiveUser() source, so every call returns a separate LiveData;
        // observe one rather than calling this on each update.
        return Transformations.switchMap(
                userDao.getLiveUser(), userEntity -> loadBackgrounds(userEntity));
    }

    /**
     * A null current user yields a LiveData that never emits.
     */
    private LiveData loadBackgrounds(UserEntity userEntity) {
        if (userEntity == null) {
            return new MutableLiveData<>();
        }
        return repository.getBackgrounds(userEntity.getId());
    }

    public LiveData<Resource2<List<LogoEntity>>> getLogosLiveData() {
        return Transformations.switchMap(
                userDao.getLiveUser(), userEntity -> loadLogos(userEntity));
    }

    /**
     * A null current user yields a LiveData that never emits here as well.
     */
    private LiveData loadLogos(UserEntity userEntity) {
        if (userEntity == null) {
            return new MutableLiveData<>();
        }
        return userDao.getLogos(userEntity.getId(), "logo");
    }

    public String getUserId() {
        return userId;
    }

    public BackgroundRepository getRepository() {
        return repository;
    }

    public LiveData<Resource2<UserAndProfile>> getProfileLiveData() {
        return profileLiveData;
    }

    public void requestBackgrounds(Callback2<UserBackgrounds> callback) {
        // Runs the reads on the disk executor; the callback runs afterwards through the
        // main-thread executor.
        executors.getDiskIO().execute(() -> fetchBackgrounds(callback));
    }

    private void fetchBackgrounds(Callback2<UserBackgrounds> callback) {
        final List<BackgroundFileEntity> backgrounds = repository.loadPreviewBackgrounds();
        // Settings are read by this model's userId, not by the current user's entity id.
        final UserAndSettings userAndSettings = userDao.getUserAndSettings(userId);

        executors.getMainThread().execute(() -> deliverBackgrounds(callback, backgrounds, userAndSettings));
    }

    private static void deliverBackgrounds(Callback2<UserBackgrounds> callback,
                                           List<BackgroundFileEntity> backgrounds,
                                           UserAndSettings userAndSettings) {
        // A null callback is allowed and the result is dropped, as in the logo and preset
        // deliveries.
        if (callback != null) {
            callback.onResult(Resource2.success(new UserBackgrounds(backgrounds, userAndSettings)));
        }
    }

    public void requestLogos(Callback2<List<LogoEntity>> callback) {
        executors.getDiskIO().execute(() -> fetchLogos(callback));
    }

    private void fetchLogos(Callback2<List<LogoEntity>> callback) {
        final List<LogoEntity> logos = userDao.getAllLogos();
        executors.getMainThread().execute(() -> deliverLogos(callback, logos));
    }

    private static void deliverLogos(Callback2<List<LogoEntity>> callback, List<LogoEntity> logos) {
        if (callback != null) {
            callback.onResult(Resource2.success(logos));
        }
    }

    public void requestPresets(Callback2<List<CameraPresetEntity>> callback) {
        executors.getDiskIO().execute(() -> fetchPresets(callback));
    }

    private void fetchPresets(Callback2<List<CameraPresetEntity>> callback) {
        // Presets are keyed by this model's userId field.
        final List<CameraPresetEntity> presets = presetDao.getProfilePresets(userId);
        executors.getMainThread().execute(() -> deliverPresets(callback, presets));
    }

    private static void deliverPresets(Callback2<List<CameraPresetEntity>> callback, List<CameraPresetEntity> presets) {
        if (callback != null) {
            callback.onResult(Resource2.success(presets));
        }
    }

    /**
     * Each setter below forwards to the presenter and needs refreshProfile to have completed,
     * since profile is null before that.
     */
    public void setPlateImage(LicensePlateImageEntity plateImage) {
        profile.changeDefaultLicensePlate(plateImage);
    }

    public void setLogo(LogoEntity logo) {
        // logo must be non-null; only its id reaches the presenter.
        profile.changeLogo(logo.getId());
    }

    public void setPreset(CameraPresetEntity preset) {
        profile.changeDefaultPreset(preset);
    }

    public void setBlurMode(int mode) {
        // Only mode 1 selects "blur"; 0, 2 or any other value selects "full".
        String blurMode = mode == 1 ? "blur" : "full";
        profile.changeCropTypeInterior(blurMode);
    }

    public void setLogoPosition(LogoPosition position) {
        profile.changeLogoPosition(position);
    }

    /**
     * Passes the index through unchanged, without range checks.
     */
    public void setExteriorCropType(int cropTypeIndex) {
        profile.changeDefaultCropType(cropTypeIndex);
    }

    public void setBlurAmount(int blurAmountIndex) {
        profile.changeBlurAmount(blurAmountIndex);
    }

    public void setBackgroundType(String backgroundType) {
        profile.changeBackgroundType(backgroundType);
    }

    public void setCameraSensitivity(float sensitivity) {
        profile.changeCameraLabelsSensitivity(sensitivity);
    }

    public void applyFlag(Boolean checked, Feature2 feature) {
        // Compares the feature's id against four known keys in turn. A feature that matches none
        // of them changes nothing, and checked is passed as given, null included.
        if (feature.getId() == FeatureKey.QUALITY_CHECK.getId()) {
            profile.changeQualityCheck(checked);
        } else if (feature.getId() == FeatureKey.SPEECH_COMMANDS.getId()) {
            profile.changeSpeechCommands(checked);
        } else if (feature.getId() == FeatureKey.SHOW_TUTORIALS.getId()) {
            profile.changeShowTutorials(checked);
        } else if (feature.getId() == FeatureKey.LOCK_CAMERA_CAPTURE.getId()) {
            profile.changeLockCameraCapture(checked);
        }
    }

    public void refreshProfile() {
        Logger2.log(tag,"updateProfile()");
        // Returns at once; the presenter and profileLiveData update later on the disk thread.
        executors.getDiskIO().execute(() -> rebuildProfile());
    }

    private void rebuildProfile() {
        final UserAndSettings userAndSettings = userDao.getUserAndSettings(userId);

        // Each time, a new presenter over freshly read settings replaces the previous one.
        profile = new BaseSettingsPresenter(userId, userAndSettings);
        final List<FeatureKey>[] featureKeys = new List[]{profile.buildItems()};

        // postValue is required off the main thread; if several posts land before the main thread
        // runs, observers see only the last.
        profileLiveData.postValue(
                Resource2.success(new UserAndProfile(userAndSettings, profile, featureKeys[0])));
    }

    /**
     * Reloads the signed-in user from the server (kept as stored when it can't be reached), then
     * publishes the user's settings groups (the page reads every result but an error as the list).
     */
    public void loadSettingsGroup() {
        // Runs entirely on the network executor, including the database read of the profile
        // groups.
        executors.getNetworkIO().execute(() -> {
            UserEntity user = userDao.getCurrentUser();
            try {
                // With no stored user nothing is fetched, and a null fresh result leaves the
                // stored user untouched.
                User fresh = user == null ? null : userDao.getUser(user.getId());
                if (fresh != null) {
                    userDao.saveUser(fresh, null);
                }
            } catch (Exception e) {
                // Any failure is only logged; execution falls through, so the groups are still
                // posted.
                Logger2.error(tag, "loadSettingsGroup() - " + e.getMessage());
            }
            // Posted as success whether or not the fetch worked; the groups come from the local
            // database.
            settingsGroup.postValue(Resource2.success(ServiceLocator.getInstance().getDatabase().profileDao().getProfileGroups()));
        });
    }

    /**
     * Finds the user's images not processed yet (taken, uploading, uploaded or processing), which
     * a logout would leave behind.
     */
    public void runAccountAction(Callback2<List<ImageFileEntity>> callback) {
        // Unlike the request methods, this one uses callback without a null check, so it must be
        // non-null. Loading is reported synchronously on the caller's thread first.
        callback.onResult(Resource2.loading());
        executors.getDiskIO().execute(() -> {
            UserEntity user = userDao.getCurrentUser();
            // With no current user the list is null, and it is still delivered as success.
            List<ImageFileEntity> images = user == null ? null : ServiceLocator.getInstance().createImageFileRepository()
                    .getImagesWithStatus(user.getId(), Arrays.asList(0, 1, 2, 3));
            executors.getMainThread().execute(() -> callback.onResult(Resource2.success(images)));
        });
    }

    /**
     * Signs the user out: the account is kept for switching back to it, the pending images are
     * deleted when asked, and the session and the user are removed.
     */
    public void logout(boolean clearImages, Callback2<Void> callback) {
        // Reports loading synchronously before the disk work starts; callback must be non-null.
        callback.onResult(Resource2.loading());
        executors.getDiskIO().execute(() -> {
            CatchPhotoDatabase database = ServiceLocator.getInstance().getDatabase();
            SessionManager sessionManager = ServiceLocator.getInstance().getSessionManager();
            // The session is keyed by the API base URL, the same key deleted below.
            Session session = sessionManager.get(ApiClient.getBaseUrl());
            UserEntity user = userDao.getCurrentUser();
            // The account is saved, and images are deleted if asked, only when both a user and a
            // session exist; the removal steps below run either way.
            if (user != null && session != null) {
                AccountEntity account = new AccountEntity();
                account.setId(user.getId());
                account.setName(user.getName());
                account.setEmail(session.getUsername());
                account.setPassword(session.getPassword());
                account.setProfileImageUrl(user.getProfilePictureUrl());
                database.accountsDao().insertAccount(account);
                if (clearImages) {
                    VehicleImageRepository images = ServiceLocator.getInstance().createImageFileRepository();
                    // Uses the same status list as runAccountAction, so it deletes the images that
                    // method would report.
                    images.deleteImages(images.getImagesWithStatus(user.getId(), Arrays.asList(0, 1, 2, 3)));
                }
            }
            // Removing the session and clearing the user table run even with no user or session,
            // leaving the app signed out.
            sessionManager.delete(ApiClient.getBaseUrl());
            database.userDao().delete();
            // Delivers success with no data on the main thread once every step has finished.
            executors.getMainThread().execute(() -> callback.onResult(Resource2.success(null)));
        });
    }

    /**
     * Supplies the userId to the constructor when the model is made through ViewModelProvider.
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
            // modelClass is not consulted, so callers must request ProfileViewModel; any other
            // class fails where the unchecked cast's result is used.
            return (T) new ProfileViewModel(userId);
        }
    }

}
