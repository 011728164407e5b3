/*
 * Holds one user's background settings for the UI. The constructor starts a load on the disk-IO
 * executor and wires derived LiveData that recompute each time the shared settings object is
 * posted. loadSettings reads the preview background files and the stored settings, hands the
 * selected file to the main thread, then posts the settings. The setters change that same settings
 * object in place and post it again. setDefaultCropType cascades into setBackgroundType, which
 * trims feature flags and then calls setDefaultBackground, so one crop change posts several times;
 * fetchUserSettings needs the load to have finished.
 */
package com.synevik.library;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obmenix.catchapp.db.entity.BackgroundFileEntity;
import com.obmenix.catchapp.db.relation.UserAndSettings;
import com.obmenix.catchapp.network.model.user.UserSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * View model that manages a user's background settings.
 */
public class BackgroundSettingsViewModel extends ViewModel {
    /**
     * Log tag passed to Logger2 in notifySettingsChanged and setDefaultCropType.
     */
    private static final String TAG = "com.synevik.library.yd";

    private final UserDao2 settingsRepository;
    private final BackgroundRepository backgroundRepository;

    // Executors for disk and main-thread work
    private final AppExecutors executors;

    private final String userId;
    /**
     * Snapshots of the default background and background type as last loaded. No setter overwrites
     * them, so they serve as fallback values until loadData runs again.
     */
    private String defaultBackground;
    private String lastBackgroundType;

    /**
     * Preview background files from the last load. filterBackgroundFiles and findBackgroundById
     * read this list, so it is assigned before the settings are first posted.
     */
    private List<BackgroundFileEntity> backgroundFiles;

    /**
     * Written with postValue, so both the disk-IO load and callers on other threads can publish;
     * settingsLiveData exposes this same object as plain LiveData.
     */
    private final MutableLiveData<UserAndSettings> mutableSettings = new MutableLiveData<>();

    /**
     * The one settings instance that every setter changes in place. It stays null until
     * loadSettings completes, and each later load replaces it.
     */
    private UserAndSettings settings;

    /** LiveData with current settings object. */
    @NonNull
    public final LiveData<UserAndSettings> settingsLiveData = mutableSettings;

    /** LiveData with the currently selected background file. */
    @NonNull
    public final MutableLiveData<BackgroundFileEntity> selectedBackgroundLiveData = new MutableLiveData<>();

    /**
     * Emits only when the crop type differs from the previous emission, because every post carries
     * the same object, now holding new values.
     */
    @NonNull
    public final LiveData<String> cropTypeLiveData;

    /**
     * Null when the crop type does not allow the stored background type; repeated equal values are
     * suppressed.
     */
    @NonNull
    public final LiveData<String> backgroundTypeLiveData;

    /** The background types available for the current crop type. */
    @NonNull
    public final LiveData<List<String>> availableCropTypes;

    /** The background files allowed for the current background type. */
    @NonNull
    public final LiveData<List<BackgroundFileEntity>> availableBackgrounds;

    public BackgroundSettingsViewModel(@NonNull final String userId) {
        this.userId = userId;
        settingsRepository = ServiceLocator.getInstance().getDataRepository();
        backgroundRepository = ServiceLocator.getInstance().createBackgroundsRepository();
        executors = ServiceLocator.getInstance().getDatabaseHelper();

        // Results reach the LiveData below only through postValue, so the transformations see them
        // when the main thread dispatches, not during construction.
        executors.getDiskIO().execute(() -> loadSettings(userId));

        cropTypeLiveData = Transformations.distinctUntilChanged(
                Transformations.map(settingsLiveData,
                        BackgroundSettingsViewModel::extractCropType
                ))
        ;
        backgroundTypeLiveData = Transformations.distinctUntilChanged(
                Transformations.map(settingsLiveData,
                        this::extractBackgroundType
                ));
        // Recomputed on every settings post with no distinctUntilChanged, so observers can receive
        // equal lists repeatedly.
        availableCropTypes = Transformations.map(settingsLiveData,
                this::extractCropTypes);
        // Filters by the stored background type itself, not by the crop-checked value that
        // backgroundTypeLiveData emits.
        availableBackgrounds = Transformations.map(settingsLiveData,
                this::extractBackgroundFiles);
    }

    /**
     * Exact, case-sensitive match. "full" gives four types, "half" gives only "flat", and anything
     * else, including null, "blur" or "halfBlur", gives an empty list.
     */
    private List<String> getBackgroundTypesFor(String cropType) {
        if (Objects.equals(cropType, "full")) {
            return Arrays.asList(
                    "box",
                    "flat",
                    "platform",
                    "elevation"
            );
        } else if (Objects.equals(cropType, "half")) {
            return Collections.singletonList(
                    "flat"
            );
        } else {
            return Collections.emptyList();
        }
    }

    private List<BackgroundFileEntity> filterBackgroundFiles(String backgroundType) {
        // Keeps files whose allowed-types list contains the type. For example, with "flat", a file
        // allowing ["box","flat"] is kept and one allowing ["box"] is dropped.
        return new ArrayList<>(backgroundFiles)
                .stream()
                .filter(backgroundFile -> allowsBackgroundType(backgroundType, backgroundFile))
                .collect(Collectors.toList());
    }

    private static boolean matchesId(String id, BackgroundFileEntity backgroundFile) {
        return Objects.equals(backgroundFile.getId(), id);
    }

    private static boolean allowsBackgroundType(String backgroundType, BackgroundFileEntity backgroundFileEntity) {
        return backgroundFileEntity.getAllowedTypesList().contains(backgroundType);
    }

    private void postSelectedBackground(BackgroundFileEntity backgroundFileEntity) {
        selectedBackgroundLiveData.postValue(backgroundFileEntity);
    }

    /**
     * Runs on the disk-IO executor from the constructor and from loadData. The file list is read
     * before the settings are posted, so extractBackgroundFiles has data to filter.
     */
    private void loadSettings(String userId) {
        backgroundFiles = backgroundRepository.loadPreviewBackgrounds();

        settings = settingsRepository.getUserAndSettings(userId);
        // These loaded values are kept as fallbacks for setBackgroundType and setDefaultCropType.
        defaultBackground = settings.getDefaultBackground();
        lastBackgroundType = settings.getBackgroundType();

        // When no files are loaded, no selection is posted, and selectedBackgroundLiveData keeps
        // its earlier value.
        if (backgroundFiles != null) {
            final String defaultBackground = settings.getDefaultBackground();
            final BackgroundFileEntity backgroundFile =
                    findBackgroundById(backgroundFiles, defaultBackground);
            executors.getMainThread().execute(() -> postSelectedBackground(backgroundFile));
        }

        notifySettingsChanged();
    }

    private static String extractCropType(@NonNull final UserAndSettings settings) {
        return settings.getDefaultCropType();
    }

    private String extractBackgroundType(@NonNull final UserAndSettings settings) {
        // Example: crop "half" with stored type "box" gives null, since "half" allows only "flat".
        // Crop "full" with "box" gives "box".
        return getBackgroundTypesFor(settings.getDefaultCropType()).contains(settings.getBackgroundType()) ?
                settings.getBackgroundType() : null;
    }

    private List extractCropTypes(@NonNull final UserAndSettings settings) {
        return getBackgroundTypesFor(settings.getDefaultCropType());
    }

    private List extractBackgroundFiles(@NonNull final UserAndSettings settings) {
        return filterBackgroundFiles(settings.getBackgroundType());
    }


    private static boolean isPlatform360Feature(@Nullable String feature) {
        return Objects.equals(feature, "platform_360");
    }

    private static boolean isFullReflectiveFloor(@Nullable String feature) {
        return Objects.equals(feature, "refectiveFloorFull");
    }

    private static boolean isReflectiveFloor(@Nullable String feature) {
        return Objects.equals(feature, "reflectiveFloor");
    }

    /**
     * Posts the current settings object to observers.
     */
    private void notifySettingsChanged() {
        Logger2.log(TAG, "notifyChanges()");
        mutableSettings.postValue(settings);
    }

    /**
     * Returns the first file whose id equals the given id. A null or empty list, or a null id,
     * yields null without scanning.
     */
    @Nullable public BackgroundFileEntity findBackgroundById(@Nullable List<BackgroundFileEntity> backgroundList, @Nullable String defaultBackground) {
        if (backgroundList != null && !backgroundList.isEmpty() && defaultBackground != null) {
            return backgroundList.stream()
                    .filter(backgroundFile -> matchesId(defaultBackground, backgroundFile))
                    .findFirst().orElse(null);
        }
        return null;
    }

    public boolean hasPlatform360Feature() {
        if (settings == null) {
            return false;
        }
        // Both "cutting" and "platform_360" must be present. The HashSet copy makes containsAll a
        // set lookup and ignores duplicates.
        boolean has360Feature = new HashSet<>(this.settings.getFeaturesList()).containsAll(Arrays.asList("cutting", "platform_360"));
        return "platform".equals(settings.getBackgroundType()) && has360Feature;
    }

    /**
     * Submits the current settings of this user through a {@link BaseSettingsPresenter}.
     */
    @WorkerThread
    public Resource2<UserSettings> fetchUserSettings() {
        // Returns the presenter's result directly, so the calling worker thread waits until
        // saveSettings returns. The presenter receives the whole settings object and four of its
        // fields.
        return new BaseSettingsPresenter(userId, settings).saveSettings(settings.getDefaultCropType(), settings.getDefaultBackground(), settings.getBackgroundType(), settings.getFeaturesList());
    }

    public void setDefaultBackground(@Nullable String defaultBackground) {
        // Posts the matching file, or null when the id is null or unmatched, before the settings
        // change. The id is stored even when no file matches.
        selectedBackgroundLiveData.postValue(
                findBackgroundById(backgroundFiles, defaultBackground));
        settings.setDefaultBackground(defaultBackground);
        notifySettingsChanged();
    }

    /**
     * Adjusts the features for the new type before storing it. With crop "full", type "platform"
     * and features ["cutting"], "platform_360" is added. With crop "half", "platform_360",
     * "refectiveFloorFull" and "reflectiveFloor" are all removed. Crop checks here ignore case,
     * unlike getBackgroundTypesFor.
     */
    public void setBackgroundType(@Nullable String backgroundType) {
        List featuresList = this.settings.getFeaturesList();
        // Works on a copy, so the list read from settings is untouched until setFeaturesList
        // replaces it.
        ArrayList newFeatures = new ArrayList(featuresList);
        if ("full".equalsIgnoreCase(this.settings.getDefaultCropType()) && "platform".equalsIgnoreCase(backgroundType) && featuresList.contains("cutting") && !featuresList.contains("platform_360")) {
            newFeatures.add("platform_360");
        }

        // Removal runs after the add, so "platform_360" survives only with crop "full" and type
        // "platform".
        if (!"full".equalsIgnoreCase(this.settings.getDefaultCropType()) || !"platform".equalsIgnoreCase(backgroundType)) {
            newFeatures.removeIf((Predicate<String>) (featureNameX) -> isPlatform360Feature(featureNameX));
        }

        if (!"full".equalsIgnoreCase(this.settings.getDefaultCropType())) {
            newFeatures.removeIf((Predicate<String>) (featureNameX) -> isFullReflectiveFloor(featureNameX));
            newFeatures.removeIf((Predicate<String>) (featureNameX) -> isReflectiveFloor(featureNameX));
        }

        this.settings.setFeaturesList(newFeatures);
        this.settings.setBackgroundType(backgroundType);
        // Crops other than "blur" and "halfBlur" clear the default background and post a null
        // selection. The two blur crops restore the loaded background. setDefaultBackground posts
        // the settings itself, and the notify below posts again.
        if (!"blur".equals(this.settings.getDefaultCropType()) && !"halfBlur".equals(this.settings.getDefaultCropType())) {
            this.setDefaultBackground(null);
        } else {
            this.setDefaultBackground(this.defaultBackground);
        }

        this.notifySettingsChanged();
    }

    /**
     * Reads the stored settings again, dropping the changes not saved.
     */
    public void loadData() {
        executors.getDiskIO().execute(() -> loadSettings(userId));
    }

    /**
     * The crop is stored first because setBackgroundType reads it back from settings to decide
     * which features to drop and whether to clear the background.
     */
    public void setDefaultCropType(@Nullable String cropType) {
        Logger2.log(TAG, "notifyChanges()");
        settings.setDefaultCropType(cropType);

        // "blur" and "halfBlur" have no background type. Other crops keep the loaded type when
        // getBackgroundTypesFor allows it, and otherwise end up with "box".
        boolean isBlur = "blur".equals(cropType) || "halfBlur".equals(cropType);
        if (isBlur) {
            setBackgroundType(null);
        } else if (getBackgroundTypesFor(cropType).contains(lastBackgroundType)) {
            setBackgroundType(lastBackgroundType);
        } else {
            setBackgroundType("box");
        }
        // Posts again after setBackgroundType's own posts; with postValue, observers may see only
        // the last value.
        notifySettingsChanged();
    }

    /** ViewModel factory. */
    public static class ViewModelFactory implements ViewModelProvider.Factory {

        private final String userId;

        public ViewModelFactory(String userId) {
            this.userId = userId;
        }

        /**
         * Builds this view model for the stored user whatever class is requested, cast unchecked
         * to T.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> aClass) {
            return (T) new BackgroundSettingsViewModel(userId);
        }
    }
}
