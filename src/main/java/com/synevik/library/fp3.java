package com.synevik.library;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obmenix.catchapp.db.entity.UserEntity;

/**
 * The signed-in user and the processing features of one profile.
 */
public class fp3 extends ViewModel {
    /** The signed-in user. */
    public final LiveData<UserEntity> v;

    public fp3(String profileId) {
        v = ServiceLocator.getInstance().getDataRepository().getLiveUser();
    }

    public static class a implements ViewModelProvider.Factory {
        private final String profileId;

        public a(String profileId) {
            this.profileId = profileId;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new fp3(profileId);
        }
    }
}
