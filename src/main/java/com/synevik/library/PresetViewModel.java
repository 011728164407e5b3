/*
 * Starts a single database read on the disk executor when it is built and posts the profile's
 * presets to a LiveData; the nested Factory builds it for one profile id.
 */
package com.synevik.library;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obmenix.catchapp.db.entity.CameraPresetEntity;

import java.util.List;

/**
 * The presets of one profile, read once in the background.
 */
public class PresetViewModel extends ViewModel {
    public final MutableLiveData<List<CameraPresetEntity>> presets = new MutableLiveData<>();

    public PresetViewModel(String profileId) {
        // postValue is used because the lambda runs off the main thread; observers see nothing
        // until the read ends, and the list is never read again.
        AppExecutors.getInstance().getDiskIO().execute(() -> presets.postValue(
                ServiceLocator.getInstance().getDatabase().presetDao().getProfilePresets(profileId)));
    }

    public static class Factory extends SupplierFactory {
        public Factory(String profileId) {
            super(() -> new PresetViewModel(profileId));
        }
    }
}
