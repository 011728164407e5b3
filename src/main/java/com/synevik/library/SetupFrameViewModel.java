package com.synevik.library;

import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.CameraTargetEntity;
import com.obmenix.catchapp.db.relation.FrameAndFiles;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A preset's frame set-up: the preset, the frames to choose from, its targets and which use the
 * frame; every change goes to the server and then Room, while getWaiting() tells it is under way
 * and getFailures() reports its failure.
 */
public class SetupFrameViewModel extends ViewModel {
    private final String presetId;
    private final String profileId;
    private final AppExecutors executors = ServiceLocator.getInstance().getDatabaseHelper();
    private final UserDao2 users = ServiceLocator.getInstance().getDataRepository();
    private final FrameRepository repository = ServiceLocator.getInstance().createFrameRepository();
    private final MutableLiveData<Resource2<Boolean>> waiting = new MutableLiveData<>();
    private final MutableLiveData<Resource2<Boolean>> failures = new MutableLiveData<>();

    /** The preset. */
    public final LiveData<CameraPresetEntity> preset;
    /** The frames, refreshed from the server. */
    public final LiveData<Resource2<List<FrameAndFiles>>> frames;
    /** The preset's targets. */
    public final LiveData<List<CameraTargetEntity>> targets;

    public SetupFrameViewModel(String presetId, String profileId) {
        this.presetId = presetId;
        this.profileId = profileId;
        preset = ServiceLocator.getInstance().getDatabase().presetDao().getPresetLiveData(presetId, profileId);
        // Follows the signed-in user. With no user, frames is a LiveData that never emits, and a
        // new user loads that user's frames.
        frames = Transformations.switchMap(users.getLiveUser(), user -> user == null ? new MutableLiveData<>()
                : repository.loadFrames(user.getId()));
        targets = ServiceLocator.getInstance().getDatabase().presetDao().getTargetsLiveData(presetId, profileId);
    }

    /** Replaces the preset's frame. */
    public void replaceFrame(String oldFrameId, String frameId) {
        run(() -> repository.assignFrame(userId(), presetId, profileId, oldFrameId, frameId));
    }

    public LiveData<Resource2<Boolean>> getWaiting() {
        return waiting;
    }

    public LiveData<Resource2<Boolean>> getFailures() {
        return failures;
    }

    /** Stores in Room that every target uses the frame, or none; after y(). */
    @WorkerThread
    public void saveFrameOnTargets(boolean useFrame) {
        repository.saveFrameOnTargets(userId(), presetId, profileId, useFrame);
    }

    /** Makes every target use the frame, or none, on the server. Runs on the caller's thread. */
    @WorkerThread
    public Resource2<Boolean> activateFrameOnTargets(boolean useFrame) throws IOException {
        return repository.activateFrameOnTargets(userId(), presetId, profileId, useFrame);
    }

    /** Switches whether the target uses the frame. */
    public void toggleTargetFrame(CameraTargetEntity target, int position) {
        // The entity is changed in place before the request; useFrame copies the new value for the
        // background call.
        target.setUseFrame(!target.isUseFrame());
        boolean useFrame = target.isUseFrame();
        run(() -> repository.activateFrameOnTarget(userId(), presetId, target.getId(), profileId, useFrame));
    }

    private String userId() {
        return users.getCurrentUser().getId();
    }

    private void run(Callable<Resource2<Boolean>> change) {
        // setValue needs the main thread, so run() must be called from there; the worker uses
        // postValue instead.
        waiting.setValue(Resource2.loading());
        executors.getNetworkIO().execute(() -> {
            Resource2<Boolean> result;
            try {
                result = change.call();
            } catch (Exception e) {
                result = Resource2.networkError(e.getMessage());
            }
            // Only status -1 is reported on failures. waiting then ends with true for status 1 and
            // false for any other status.
            if (result.getStatus() == -1) {
                failures.postValue(result);
            }
            waiting.postValue(Resource2.success(result.getStatus() == 1));
        });
    }

    public static class Factory extends SupplierFactory {
        public Factory(String presetId, String profileId) {
            // Passes the two ids to the constructor, which a no-argument factory could not do.
            super(() -> new SetupFrameViewModel(presetId, profileId));
        }
    }
}
