package com.synevik.library;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.CollageEntity;
import com.obmenix.catchapp.db.relation.CollagePositionPreview;
import com.obmenix.catchapp.db.relation.CollageTextPreview;

import java.io.IOException;
import java.util.List;

/**
 * A preset's collage set-up: the preset, the collages to choose from, the one chosen (at first the
 * preset's own, or "0", none) with its positions and texts, and saving them.
 */
public class su extends ViewModel {
    private final String presetId;
    private final String profileId;
    private final UserDao2 users = ServiceLocator.getInstance().getDataRepository();
    private final CollageRepository repository = ServiceLocator.getInstance().createDataSyncRepository();
    private final MediatorLiveData<CollageEntity> selected = new MediatorLiveData<>();
    /**
     * Set once the user picks a collage. Later preset or collage updates then no longer replace
     * the pick.
     */
    private boolean chosen;

    /** The preset. */
    public final LiveData<CameraPresetEntity> n;
    /** The collages, refreshed from the server. */
    public final LiveData<Resource2<List<CollageEntity>>> p;
    /** The chosen collage's positions with the targets assigned to them. */
    public final LiveData<List<CollagePositionPreview>> r;
    /** The chosen collage's texts with their values. */
    public final LiveData<List<CollageTextPreview>> t;

    public su(String presetId, String profileId) {
        this.presetId = presetId;
        this.profileId = profileId;
        n = ServiceLocator.getInstance().getDatabase().presetDao().getPresetLiveData(presetId, profileId);
        // With no user this source never emits, so p has no value and showAssigned waits. A user
        // change reloads the collages.
        p = Transformations.switchMap(users.getLiveUser(), user -> user == null ? new MutableLiveData<>()
                : repository.loadCollages(user.getId()));
        // Preset and collages arrive in either order. Each triggers the check, which acts only
        // once both are present.
        selected.addSource(n, preset -> showAssigned());
        selected.addSource(p, collages -> showAssigned());
        // Positions and texts are re-queried each time the selection is set, by the user or by the
        // preset.
        r = Transformations.switchMap(selected, collage -> repository.getCollagePositionPreviews(presetId, collage, profileId));
        t = Transformations.switchMap(selected, collage -> repository.getCollageTextPreviews(presetId, collage, profileId));
    }

    /** Until the user chooses, the preset's collage is the one shown. */
    private void showAssigned() {
        if (chosen || n.getValue() == null || p.getValue() == null || p.getValue().getData() == null) {
            return;
        }
        // A preset without a collage selects the "none" entry. If the id isn't in the list, the
        // selection stays as it was.
        String assigned = n.getValue().getCollageId() != null ? n.getValue().getCollageId() : CollageEntity.NO_COLLAGE_ID;
        for (CollageEntity collage : p.getValue().getData()) {
            if (assigned.equals(collage.getId())) {
                selected.setValue(collage);
                return;
            }
        }
    }

    /** The preset. */
    public String A() {
        return presetId;
    }

    /** The profile. */
    public String B() {
        return profileId;
    }

    /** The chosen collage. */
    public LiveData<CollageEntity> C() {
        return selected;
    }

    /**
     * Assigns the chosen collage, with these targets and texts, to the preset on the server and in
     * Room. Runs on the caller's thread.
     */
    public void I(List<CollagePositionPreview> positions, List<CollageTextPreview> texts) throws IOException {
        // The server call blocks, so call this off the main thread. It uses the collage selected
        // at call time.
        repository.applyCollageToPreset(users.getCurrentUser().getId(), presetId, profileId, selected.getValue(), positions, texts);
    }

    public void J(CollageEntity collage) {
        chosen = true;
        selected.setValue(collage);
    }

    public static class a extends SupplierFactory {
        public a(String presetId, String profileId) {
            // ViewModelProvider can't pass constructor arguments, so the factory captures the ids.
            super(() -> new su(presetId, profileId));
        }
    }
}
