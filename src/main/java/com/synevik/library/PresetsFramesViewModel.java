package com.synevik.library;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.obmenix.catchapp.db.relation.FrameAndFiles;
import com.obmenix.catchapp.db.relation.PresetAndFrame;

import java.util.List;

/**
 * A profile's presets with their frames, and the frames a preset can take.
 */
public class PresetsFramesViewModel extends ViewModel {
    private final String profileId;

    /** The frames ("0", no frame, among them), refreshed from the server. */
    public final LiveData<Resource2<List<FrameAndFiles>>> frames;
    /** The profile's presets, each with its frame. */
    public final LiveData<List<PresetAndFrame>> presetsAndFrames;

    public PresetsFramesViewModel(String profileId) {
        this.profileId = profileId;
        UserDao2 users = ServiceLocator.getInstance().getDataRepository();
        FrameRepository repository = ServiceLocator.getInstance().createFrameRepository();
        // Follows the signed-in user and reloads the frames when the user changes. With nobody
        // signed in, this source never emits.
        frames = Transformations.switchMap(users.getLiveUser(), user -> user == null ? new MutableLiveData<>()
                : repository.loadFrames(user.getId()));
        // Same pattern: the presets follow the user, and nothing is emitted while signed out.
        presetsAndFrames = Transformations.switchMap(users.getLiveUser(), user -> user == null ? new MutableLiveData<>()
                : ServiceLocator.getInstance().getDatabase().frameDao().getPresetAndFrame(user.getId(), profileId));
    }

    /** The frames as last loaded. */
    public void getLoadedFrames(Callback2<List<FrameAndFiles>> callback) {
        // Synchronous: it passes the last emitted value, which is null until something observing
        // frames has received one.
        callback.onResult(frames.getValue());
    }

    /** The profile. */
    public String getProfileId() {
        return profileId;
    }

    public static class Factory extends SupplierFactory {
        public Factory(String profileId) {
            super(() -> new PresetsFramesViewModel(profileId));
        }
    }
}
