package com.synevik.library;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.obmenix.catchapp.db.entity.CollageEntity;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.db.relation.PresetAndCollage;

import java.io.IOException;
import java.util.List;

/**
 * A profile's presets with their collages, and the collages a preset can take.
 */
public class xu extends ViewModel {
    private final String profileId;
    private final AppExecutors executors = ServiceLocator.getInstance().getDatabaseHelper();
    private final UserDao2 users = ServiceLocator.getInstance().getDataRepository();
    private final CollageRepository repository = ServiceLocator.getInstance().createDataSyncRepository();

    /** The profile's presets, each with its collage. */
    public final LiveData<List<PresetAndCollage>> q;

    public xu(String profileId) {
        this.profileId = profileId;
        // Follows the signed-in user, switching source when the user changes. With no user the
        // LiveData never gets a value, so observers see nothing rather than an empty list.
        q = Transformations.switchMap(users.getLiveUser(), user -> user == null ? new MutableLiveData<>()
                : ServiceLocator.getInstance().getDatabase().collageDao().getPresetAndCollage(user.getId(), profileId));
    }

    /**
     * The collages to choose from ("0", no collage, among them), refreshed from the server.
     */
    public void y(Callback2<List<CollageEntity>> callback) {
        // Network and database work run off the main thread; the result is posted to the main
        // thread.
        executors.getNetworkIO().execute(() -> {
            Resource2<List<CollageEntity>> result;
            try {
                UserEntity user = users.getCurrentUser();
                repository.fetchCollages(user.getId());
                // Read only after fetchCollages returns, so a failed fetch delivers no list.
                result = Resource2.success(repository.getCollages());
            } catch (IOException e) {
                // Only an IOException becomes a network error, carrying its message.
                result = Resource2.networkError(e.getMessage());
            }
            // A final copy, because the lambda below can only capture effectively final variables.
            Resource2<List<CollageEntity>> collages = result;
            executors.getMainThread().execute(() -> callback.onResult(collages));
        });
    }

    /** The profile. */
    public String z() {
        return profileId;
    }

    /**
     * Needed because xu takes the profile id, so a no-argument factory cannot build it.
     */
    public static class a extends SupplierFactory {
        public a(String profileId) {
            super(() -> new xu(profileId));
        }
    }
}
