package com.synevik.library;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obmenix.catchapp.db.entity.CameraPresetEntity;

import java.util.List;

/**
 * The presets of one profile, read once in the background.
 */
public class PresetViewModel extends ViewModel {
    public final MutableLiveData<List<CameraPresetEntity>> presets = new MutableLiveData<>();

    public PresetViewModel(String profileId) {
        AppExecutors.getInstance().getDiskIO().execute(() -> presets.postValue(
                ServiceLocator.getInstance().getDatabase().presetDao().getProfilePresets(profileId)));
    }

    public static class Factory implements ViewModelProvider.Factory {
        private final String profileId;

        public Factory(String profileId) {
            this.profileId = profileId;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new PresetViewModel(profileId);
        }
    }
}
