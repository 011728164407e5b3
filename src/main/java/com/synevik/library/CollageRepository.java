/*
 * Reads and writes a vehicle's collages by combining blocking REST calls through ApiService with
 * the collage and preset DAOs of the app database. Network results are written to the database
 * through saveCollages, and the LiveData getters read back from the DAOs, so screens observe the
 * database rather than raw responses. Methods marked @WorkerThread use Retrofit's blocking execute
 * and must stay off the main thread. applyCollageToPreset detaches the preset's current collage on
 * the server, attaches the new one, then stores the updated preset locally.
 */
package com.synevik.library;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obmenix.catchapp.db.CatchPhotoDatabase;
import com.obmenix.catchapp.db.dao.CollageDao;
import com.obmenix.catchapp.db.dao.PresetDao;
import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.CollageEntity;
import com.obmenix.catchapp.db.entity.CollagePresetEntity;
import com.obmenix.catchapp.db.relation.CollagePositionPreview;
import com.obmenix.catchapp.db.relation.CollageTextPreview;
import com.obmenix.catchapp.network.model.collage.Collage;
import com.obmenix.catchapp.network.model.collage.CollagePreset;
import com.obmenix.catchapp.network.model.collage.CollageRequestParams;
import com.obmenix.catchapp.network.rest.ApiResponse;
import com.obmenix.catchapp.network.rest.ApiService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class CollageRepository {
    private final AppExecutors appExecutors;
    private final CollageDao collageDao;
    private final PresetDao presetDao;
    private final ApiService apiService;

    public CollageRepository(ApiService apiService, AppExecutors appExecutors, CatchPhotoDatabase catchDb) {
        this.apiService = apiService;
        this.appExecutors = appExecutors;
        this.collageDao = catchDb.collageDao();
        this.presetDao = catchDb.presetDao();
    }

    @WorkerThread
    private void saveCollages(String vehicleId, List<Collage> response) {
        List<CollageEntity> data = new ArrayList<>();
        // The list always starts with an entity built from the vehicle id alone, so the DAO
        // receives at least one entity even when the response is null or empty.
        CollageEntity collageFiller = new CollageEntity(vehicleId);
        data.add(collageFiller);
        if (response != null) {
            response.forEach(it -> addCollageEntity(data, it));
        }
        this.collageDao.insert(vehicleId, data);
    }

    private static void addCollageEntity(List<CollageEntity> data, Collage it) {
        data.add(new CollageEntity(it));
    }

    @WorkerThread
    public boolean createCollage(String vehicleId, String Id) {
        try {
            // execute blocks until the response arrives; isSuccessful is true only for 2xx status
            // codes.
            Response<ResponseBody> execute = this.apiService.createCollage(vehicleId, Id).execute();
            if (execute.body() != null) {
                // Closing the body releases the underlying connection; only the status is used,
                // not the content.
                execute.body().close();
            }
            return execute.isSuccessful();
        } catch (IOException e) {
            // Only IOException is caught and reported as false; other exceptions reach the caller.
            Logger2.error("CollageRepository", "createCollageForVehicle() - error: " + e.getMessage());
            return false;
        }
    }

    public LiveData<Resource2<List<CollageEntity>>> loadCollages(String vehicleId) {
        return new NetworkBoundResource<List<CollageEntity>, List<Collage>>(this.appExecutors) {
            @Override
            protected boolean shouldFetch(List<CollageEntity> list) {
                // Always true, so every load of this resource requests the vehicle's collages from
                // the network.
                return true;
            }

            @Override
            protected void saveCallResult(List<Collage> list) {
                // Saving goes through saveCollages, so the entity built from vehicleId is added
                // here as on any other save.
                CollageRepository.this.saveCollages(vehicleId, list);
            }

            @Override
            protected LiveData<List<CollageEntity>> loadFromDb() {
                return CollageRepository.this.collageDao.getCollagesLiveData(vehicleId);
            }

            @Override
            protected LiveData<ApiResponse<List<Collage>>> createCall() {
                return CollageRepository.this.apiService.getCollagesLiveData(vehicleId);
            }
        }.asLiveData();
    }

    @WorkerThread
    public CollageEntity getCollage(String vehicleId, String collageId) {
        return this.collageDao.getCollage(vehicleId, collageId);
    }

    public List<CollageEntity> getCollages() {
        return this.collageDao.getCollages();
    }

    @MainThread
    public LiveData<List<CollagePositionPreview>> getCollagePositionPreviews(String vehicleId, CollageEntity collageEntity, String profileId) {
        if (collageEntity == null) {
            // A null collage yields a LiveData with no value set, so observers receive nothing.
            return new MutableLiveData<>();
        }
        // The user id comes from the collage entity, not from a caller argument.
        return this.collageDao.getCollagePositionPreviewsLiveData(vehicleId, profileId, collageEntity.getUserId(), collageEntity.getId());
    }

    public List<Integer> getPositions(String userId, String vehicleId, String collageId, String profileId) {
        return this.collageDao.getPositions(userId, vehicleId, collageId, profileId);
    }

    @MainThread
    public LiveData<List<CollageTextPreview>> getCollageTextPreviews(String vehicleId, CollageEntity collageEntity, String profileId) {
        // Unlike the position previews, a null collage is not short-circuited; it is passed on as
        // a null collage id.
        return this.collageDao.getCollageTextPreviewsLiveData(vehicleId, profileId, collageEntity != null ? collageEntity.getId() : null);
    }

    @WorkerThread
    public void fetchCollages(String vehicleId) throws IOException {
        // An unsuccessful response is dropped without saving, and an IOException goes to the
        // caller. A successful response with no body saves only the entity built from the vehicle
        // id.
        retrofit2.Response<List<Collage>> execute = this.apiService.getCollages(vehicleId).execute();
        if (execute.isSuccessful()) {
            saveCollages(vehicleId, execute.body());
        }
    }

    @WorkerThread
    public void applyCollageToPreset(String userId, String vehicleId, String id, CollageEntity collageEntity, List<CollagePositionPreview> positionPreviews, List<CollageTextPreview> textPreviewObjects) throws IOException {
        // The preset must exist for these ids, and collageEntity must be non-null, because both
        // are dereferenced without a null check.
        CameraPresetEntity cameraPresetEntity = this.presetDao.getPresetById(userId, vehicleId, id);
        // The id "DEFAULT_PROFILE_ID", in any letter case, is sent to the API as a null profile
        // id; any other id is sent as is.
        String profileId = "DEFAULT_PROFILE_ID".equalsIgnoreCase(id) ? null : id;
        // A collage id of null or "0" means the preset has no collage, so there is nothing to
        // detach. The old collage is removed before the new one is assigned, and the removal's
        // result is not checked.
        if (cameraPresetEntity.getCollageId() != null && !Objects.equals(cameraPresetEntity.getCollageId(), "0")) {
            retrofit2.Response<ResponseBody> execute = this.apiService.removeCollageFormPreset(userId, cameraPresetEntity.getCollageId(), cameraPresetEntity.getId(), profileId).execute();
            if (execute.body() != null) {
                execute.body().close();
            }
        }
        if (collageEntity.getId() != null && !Objects.equals(collageEntity.getId(), "0")) {
            CollageRequestParams request = new CollageRequestParams(vehicleId, positionPreviews, textPreviewObjects);
            retrofit2.Response<List<CollagePreset>> execute2 = this.apiService.assignCollageToPreset(userId, collageEntity.getId(), request, profileId).execute();
            // Only the first CollagePreset of a successful, non-empty reply is stored, together
            // with the previews, under the preset id.
            if (execute2.isSuccessful() && execute2.body() != null && !execute2.body().isEmpty()) {
                CollagePresetEntity collagePresetEntity = new CollagePresetEntity(userId, id, execute2.body().get(0));
                this.collageDao.updateCollagePreset(collagePresetEntity, positionPreviews, textPreviewObjects, id);
            }
        }
        // The local preset is updated whatever the server replied; for example, a collage id of
        // "0" is stored as null, which clears the preset's collage.
        cameraPresetEntity.setCollageId((collageEntity.getId() == null || Objects.equals(collageEntity.getId(), "0")) ? null : collageEntity.getId());
        this.presetDao.insertPreset(cameraPresetEntity);
    }
}
