package com.synevik.library;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.db.relation.UserAndSettings;
import com.obmenix.catchapp.db.relation.UserSettingsAndFeatures;

import java.util.List;

/**
 * A profile's processing features: the signed-in user, the profile's settings with the features
 * it can use and their prices, and saving the features chosen.
 */
public class ProcessingFeaturesViewModel extends ViewModel {
    private final String profileId;
    private final AppExecutors executors = ServiceLocator.getInstance().getDatabaseHelper();
    private final UserDao2 userRepository = ServiceLocator.getInstance().getDataRepository();

    /** The signed-in user. */
    public final LiveData<UserEntity> user = userRepository.getLiveUser();

    public ProcessingFeaturesViewModel(String profileId) {
        this.profileId = profileId;
    }

    /**
     * Loads the profile's settings, its processing features and the license plate images, and
     * hands them to the callback on the main thread.
     */
    public void loadFeatures(Callback2<UserSettingsAndFeatures> callback) {
        // Loading is reported at once, on the caller's thread, before the background read starts.
        callback.onResult(Resource2.loading());
        executors.getDiskIO().execute(() -> {
            // All four reads run in one background task, so the callback gets them together in one
            // result.
            UserSettingsAndFeatures data = new UserSettingsAndFeatures(
                    ServiceLocator.getInstance().getDatabase().profileDao().getProfileGroups(),
                    userRepository.getUserAndSettings(profileId),
                    ServiceLocator.getInstance().createFeaturePriceRepository().getProcessingFeatures(profileId),
                    ServiceLocator.getInstance().createDataStoreRepository().getLicensePlates());
            // The result goes back to the main thread for the callback.
            executors.getMainThread().execute(() -> callback.onResult(Resource2.success(data)));
        });
    }

    /**
     * Saves the chosen features as the profile's and sends the settings to the server, in the
     * background.
     */
    public void saveFeatures(Context context, List<String> features) {
        // Settings are re-read on the disk thread, so the current crop type and backgrounds are
        // sent back unchanged alongside the new features.
        executors.getDiskIO().execute(() -> {
            UserAndSettings settings = userRepository.getUserAndSettings(profileId);
            new BaseSettingsPresenter(profileId, settings).saveSettings(settings.getDefaultCropType(),
                    settings.getDefaultBackground(), settings.getBackgroundType(), features);
        });
    }

    /**
     * The factory carries the profile id into the constructor.
     */
    public static class Factory extends SupplierFactory {
        public Factory(String profileId) {
            super(() -> new ProcessingFeaturesViewModel(profileId));
        }
    }
}
