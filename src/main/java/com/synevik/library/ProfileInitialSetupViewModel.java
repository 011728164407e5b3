package com.synevik.library;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obmenix.catchapp.db.CatchPhotoDatabase;
import com.obmenix.catchapp.db.entity.BackgroundFileEntity;
import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.relation.ProfileAndSettings;
import com.obmenix.catchapp.db.relation.UserAndProfile;
import com.obmenix.catchapp.db.relation.UserBackgrounds;

import java.util.List;

/**
 * The initial set-up: the profiles that still lack a default preset or background, one at a time,
 * with the settings rows of the profile being set up.
 */
public class ProfileInitialSetupViewModel extends ViewModel {
    private final AppExecutors executors = ServiceLocator.getInstance().getDatabaseHelper();
    private final CatchPhotoDatabase database = ServiceLocator.getInstance().getDatabase();
    private final MutableLiveData<List<ProfileAndSettings>> unsetProfiles = new MutableLiveData<>();
    /**
     * volatile, because loadProfileSettings writes it on the disk thread and the main thread reads
     * it.
     */
    private volatile BaseSettingsPresenter current;
    private String setupProfileId;

    public ProfileInitialSetupViewModel() {
        // Starts loading at once, so observers get the list without a further call.
        refreshUnsetProfiles();
    }

    /** The profiles still to set up. */
    public LiveData<List<ProfileAndSettings>> getUnsetProfiles() {
        return unsetProfiles;
    }

    /** One profile with its settings, as they change while it is the profile being set up. */
    public LiveData<ProfileAndSettings> observeProfile(String profileId) {
        // This profile becomes the one being set up, and results returned earlier for other
        // profiles stop emitting.
        setupProfileId = profileId;
        MediatorLiveData<ProfileAndSettings> profile = new MediatorLiveData<>();
        profile.addSource(database.profileDao().getProfileAndSettings(profileId), changed -> {
            // Changes pass only while this profile is still the one being set up.
            if (profileId.equals(setupProfileId)) {
                profile.setValue(changed);
            }
        });
        return profile;
    }

    /** The profile's settings rows, for the profile being set up from now on. */
    public void loadProfileSettings(ProfileAndSettings profile, Callback2<UserAndProfile> callback) {
        executors.getDiskIO().execute(() -> {
            String profileId = profile.profile.getId();
            BaseSettingsPresenter presenter = new BaseSettingsPresenter(profileId,
                    database.userSettingsDao().getUserAndSettings(profileId));
            // Set before the callback is posted, so getCurrentSettings() returns this presenter
            // once the callback runs.
            current = presenter;
            UserAndProfile settings = new UserAndProfile(presenter.getUserAndSettings(), presenter, presenter.buildItems());
            executors.getMainThread().execute(() -> callback.onResult(Resource2.success(settings)));
        });
    }

    /** The settings of the profile being set up. */
    public BaseSettingsPresenter getCurrentSettings() {
        // Null until loadProfileSettings has finished its background read.
        return current;
    }

    /** The user's backgrounds, with the profile's settings. */
    public void loadBackgrounds(String profileId, Callback2<UserBackgrounds> callback) {
        executors.getDiskIO().execute(() -> {
            UserBackgrounds backgrounds = new UserBackgrounds(database.backgroundsDao().getPreviewBackgrounds(),
                    database.userSettingsDao().getUserAndSettings(profileId));
            executors.getMainThread().execute(() -> callback.onResult(Resource2.success(backgrounds)));
        });
    }

    /** The profile's presets. */
    public void loadPresets(String profileId, Callback2<List<CameraPresetEntity>> callback) {
        executors.getDiskIO().execute(() -> {
            List<CameraPresetEntity> presets = database.presetDao().getProfilePresets(profileId);
            executors.getMainThread().execute(() -> callback.onResult(Resource2.success(presets)));
        });
    }

    /** Makes the background the profile's default. */
    public void setDefaultBackground(BackgroundFileEntity background) {
        // Precondition: loadProfileSettings has completed; before that, current is null.
        current.changeDefaultBackground(background.getId());
    }

    /** Makes the preset the profile's default. */
    public void setDefaultPreset(BaseSettingsPresenter settings, CameraPresetEntity preset) {
        // Applies to the settings passed in, not to the current ones.
        settings.changeDefaultPreset(preset);
    }

    /** On to the next profile still to set up. */
    public void refreshUnsetProfiles() {
        // Re-reads the unset profiles; postValue is used because this runs on the disk thread.
        executors.getDiskIO().execute(() -> unsetProfiles.postValue(database.profileDao().getUnsetProfilesAndSettings()));
    }
}
