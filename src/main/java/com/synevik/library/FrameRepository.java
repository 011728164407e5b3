/*
 * Reads a user's frames through a NetworkBoundResource that stores the server's answer in Room,
 * and changes a preset's frame or its targets' use of it with blocking Retrofit calls. Where a
 * method writes Room after a server call, it writes only once the response is successful. A failed
 * response comes back as Resource2.httpError with the HTTP code and message, and a network failure
 * leaves execute() as an IOException to the caller. activateFrameOnTargets leaves Room alone, and
 * saveFrameOnTargets writes the same change to Room with no server call.
 */
package com.synevik.library;

import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;

import com.obmenix.catchapp.db.dao.FrameDao;
import com.obmenix.catchapp.db.entity.FrameEntity;
import com.obmenix.catchapp.db.relation.FrameAndFiles;
import com.obmenix.catchapp.network.model.frame.ActivateTargetFrameParams;
import com.obmenix.catchapp.network.model.frame.AssignFrameParams;
import com.obmenix.catchapp.network.model.frame.Frame;
import com.obmenix.catchapp.network.rest.ApiResponse;
import com.obmenix.catchapp.network.rest.ApiService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The user's frames, on the server and in Room: the frames to choose from (with "0", no frame),
 * a preset's frame and the targets that use it. Changes reach the server first and Room after.
 */
public class FrameRepository {
    private final ApiService apiService;
    private final FrameDao frameDao;
    private final AppExecutors appExecutors;

    public FrameRepository(UserDao2 userRepository, ApiService apiService, FrameDao frameDao,
                           AppExecutors appExecutors) {
        this.apiService = apiService;
        this.frameDao = frameDao;
        this.appExecutors = appExecutors;
    }

    /**
     * The frames as stored, refreshed from the server.
     */
    public LiveData<Resource2<List<FrameAndFiles>>> loadFrames(String userId) {
        return new NetworkBoundResource<List<FrameAndFiles>, List<Frame>>(appExecutors) {
            @Override
            protected void saveCallResult(List<Frame> items) {
                List<FrameEntity> frames = new ArrayList<>();
                // An entry built from the user id alone goes ahead of the server's frames, so the
                // stored list holds one more entry than the response; an empty response stores
                // just that entry.
                frames.add(new FrameEntity(userId));
                for (Frame frame : items) {
                    frames.add(new FrameEntity(frame));
                }
                frameDao.insert(userId, frames);
            }

            @Override
            protected boolean shouldFetch(List<FrameAndFiles> data) {
                // Returning true asks for a server fetch on every load, whatever Room already
                // holds.
                return true;
            }

            @Override
            protected LiveData<List<FrameAndFiles>> loadFromDb() {
                return frameDao.getFrameAndPreviewLiveData(userId);
            }

            @Override
            protected LiveData<ApiResponse<List<Frame>>> createCall() {
                return apiService.getUserFramesLiveData(userId);
            }
        }.asLiveData();
    }

    /**
     * Replaces the preset's frame (oldFrameId) with frameId; "0" or null stands for no frame.
     */
    @WorkerThread
    public Resource2<Boolean> assignFrame(String userId, String presetId, String profileId, String oldFrameId, String frameId) throws IOException {
        // The old frame is removed first, and a failed removal returns before Room or the new
        // frame is touched. For example, oldFrameId "0" and frameId "12" skip removal and only
        // assign 12, while oldFrameId "5" and frameId null only remove 5.
        if (oldFrameId != null && !"0".equals(oldFrameId)) {
            Response<?> removed = apiService.deleteFrameFromPreset(userId, oldFrameId, presetId, serverProfileId(profileId)).execute();
            if (!removed.isSuccessful()) {
                return Resource2.httpError(removed.code(), removed.message());
            }
            // Room gets the profileId as given, while the server got it through serverProfileId.
            frameDao.deleteFrameFromPreset(userId, presetId, profileId);
        }
        // If this assignment fails after a removal succeeded, the error is returned with the old
        // frame already gone from both server and Room.
        if (frameId != null && !"0".equals(frameId)) {
            Response<?> assigned = apiService.assignFrameToPreset(userId, frameId, serverProfileId(profileId), new AssignFrameParams(presetId)).execute();
            if (!assigned.isSuccessful()) {
                return Resource2.httpError(assigned.code(), assigned.message());
            }
            frameDao.assignFrameToPreset(frameId, userId, presetId, profileId);
        }
        return Resource2.success(true);
    }

    /**
     * Makes every target of the preset use the frame, or none.
     */
    @WorkerThread
    public Resource2<Boolean> activateFrameOnTargets(String userId, String presetId, String profileId, boolean useFrame) throws IOException {
        // One server call covers every target of the preset; the result is returned without
        // writing Room.
        Response<?> response = apiService.activateFrameOnTarget(userId, presetId, serverProfileId(profileId), params(useFrame)).execute();
        return response.isSuccessful() ? Resource2.success(true) : Resource2.httpError(response.code(), response.message());
    }

    @WorkerThread
    public void saveFrameOnTargets(String userId, String presetId, String profileId, boolean useFrame) {
        frameDao.activateFrameOnTargets(userId, presetId, profileId, useFrame);
    }

    /**
     * Makes one target use the frame or not.
     */
    @WorkerThread
    public Resource2<Boolean> activateFrameOnTarget(String userId, String presetId, String targetId, String profileId, boolean useFrame) throws IOException {
        // Same request as the preset-wide call with a targetId added; unlike it, this writes Room
        // itself after a successful response.
        Response<?> response = apiService.activateFrameOnTarget(userId, presetId, targetId, serverProfileId(profileId), params(useFrame)).execute();
        if (!response.isSuccessful()) {
            return Resource2.httpError(response.code(), response.message());
        }
        frameDao.activateFrameOnTarget(userId, presetId, targetId, profileId, useFrame);
        return Resource2.success(true);
    }

    private static ActivateTargetFrameParams params(boolean useFrame) {
        ActivateTargetFrameParams params = new ActivateTargetFrameParams();
        params.setUseFrame(useFrame);
        return params;
    }

    /** The default profile goes to the server as no profile. */
    private static String serverProfileId(String profileId) {
        // Compares without regard to case, so "default_profile_id" becomes null while "42" stays
        // "42"; a null profileId also gives null.
        return "DEFAULT_PROFILE_ID".equalsIgnoreCase(profileId) ? null : profileId;
    }
}
