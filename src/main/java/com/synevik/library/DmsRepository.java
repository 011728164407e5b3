/*
 * Connects the REST ApiService to the local DmsDao for DMS connections, vehicle uploads and
 * related lookups. getAvailableDms is the only method that pairs a network call with a database
 * read, through NetworkBoundResource. Most other public methods are blocking worker-thread calls.
 * They either pass straight to the DAO or run a Retrofit call with execute() and turn the outcome
 * into a Resource2, a raw HTTP status code or a plain value. The two fetch methods move their work
 * onto the network executor and report through a Callback2. Stored rows use the string
 * DEFAULT_PROFILE_ID where the server expects a null profile id, and the code converts in both
 * directions.
 */
package com.synevik.library;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;

import com.obmenix.catchapp.db.dao.DmsDao;
import com.obmenix.catchapp.db.entity.AvailableDmsEntity;
import com.obmenix.catchapp.db.entity.DmsEntity;
import com.obmenix.catchapp.db.entity.DmsFieldLabel;
import com.obmenix.catchapp.db.entity.DmsSettings;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.db.relation.DmsAndFiles;
import com.obmenix.catchapp.network.model.dms.Dms;
import com.obmenix.catchapp.network.model.dms.DmsConnectParams;
import com.obmenix.catchapp.network.model.dms.DmsLocation;
import com.obmenix.catchapp.network.model.dms.DmsRequestParams;
import com.obmenix.catchapp.network.model.dms.DmsVehicleInfo;
import com.obmenix.catchapp.network.model.dms.UserDms;
import com.obmenix.catchapp.network.model.vehicle.NewVehicleCount;
import com.obmenix.catchapp.network.model.vehicle.VehicleInfo;
import com.obmenix.catchapp.network.rest.ApiResponse;
import com.obmenix.catchapp.network.rest.ApiService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class DmsRepository {

    /**
     * Log tag passed to Logger2 when a network call throws.
     */
    private final String tag = DmsRepository.class.getName();

    private final ApiService apiService;
    private final DmsDao dmsDao;
    private final AppExecutors appExecutor;

    /**
     * Supplies the current user for calls whose callers pass no user id, such as getDmsLocations,
     * syncVehicles and connectDms.
     */
    private final UserDao2 userManager;

    public DmsRepository(UserDao2 userManager, ApiService apiService, DmsDao dmsDao, AppExecutors appExecutor) {
        this.dmsDao = dmsDao;
        this.userManager = userManager;
        this.apiService = apiService;
        this.appExecutor = appExecutor;
    }

    @MainThread
    public LiveData<Resource2<List<AvailableDmsEntity>>> getAvailableDms(UserEntity userEntity, String language) {
        // The database query is filtered by user id and language, but the network call takes no
        // parameters. Whatever the server returns is written through saveAvailableDms and then
        // surfaces through the filtered LiveData.
        return new NetworkBoundResource<List<AvailableDmsEntity>, List<Dms>>(appExecutor) {

            @Override
            protected void saveCallResult(List<Dms> items) {
                saveAvailableDms(items);
            }

            @Override
            protected boolean shouldFetch(List<AvailableDmsEntity> data) {
                // Returns true whatever is cached, so stored data never stops the network request.
                return true;
            }

            @Override
            protected LiveData<List<AvailableDmsEntity>> loadFromDb() {
                return dmsDao.getAvailableDmsLiveData(userEntity.getId(), language);
            }

            @Override
            protected LiveData<ApiResponse<List<Dms>>> createCall() {
                return apiService.getAvailableDmsLiveData();
            }

        }.asLiveData();
    }


    @WorkerThread
    public DmsEntity getConnectedDms(String userId, String dmsId) {
        return dmsDao.getConnectedDms(userId, dmsId);
    }

    public LiveData<List<DmsAndFiles>> getUsersDmsLiveData(UserEntity userEntity, String language) {
        return dmsDao.getUsersDmsLiveData(userEntity.getId(), language);
    }

    @WorkerThread
    public List<DmsAndFiles> getDmsBySupportType(String type) {
        return dmsDao.getDmsBySupportType(type);
    }

    public LiveData<List<DmsFieldLabel>> getDmsFieldLabels(AvailableDmsEntity dmsEntity, String language) {
        return dmsDao.getDmsFieldAndLabels(dmsEntity.getDmsId(), language);
    }

    @WorkerThread
    public List<DmsEntity> getDmsList(String userId, String type) {
        return dmsDao.getDmsList(userId, type);
    }

    @WorkerThread
    public List<DmsEntity> getDmsListByTypes(String userId, String[] types, String type) {
        return dmsDao.getDmsList(userId, types, type);
    }

    @WorkerThread
    public Resource2<List<DmsLocation>> getDmsLocations() throws IOException {
        Response<List<DmsLocation>> locations = apiService.getDmsLocations(userManager.getCurrentUser().getId()).execute();
        if (locations.isSuccessful() && locations.body() != null) {
            return Resource2.success(locations.body());
        }
        return Resource2.error(12);
    }

    /**
     * Never throws. An IOException is printed and swallowed, so a failed call and a call with no
     * entries both yield an empty map.
     */
    @WorkerThread
    public Map<String, String> getDmsEquipments(String dmsCode, String userId) {
        Map<String, String> result = new HashMap<>();

        Response<List<String>> response = null;
        try {
            response = apiService.getDmsEquipments(dmsCode, userId).execute();

            if (response.isSuccessful() && response.body() != null) {
                List<String> keyValues = response.body();
                if (keyValues != null) {
                    // Each entry is a "key:value" pair; the value may be missing
                    keyValues.forEach(e -> {
                        // For example, "a:b:c" gives key a with value b and drops the third part,
                        // and "a" gives key a with a null value. A repeated key replaces the
                        // earlier value because put overwrites.
                        String[] split = e.split(":");
                        String key = null;
                        String value = null;
                        if (split != null) {
                            key = split.length > 0 ? split[0] : null;
                            value = split.length > 1 ? split[1] : null;
                        }
                        if (key != null) {
                            result.put(key, value);
                        }
                    });
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    @MainThread
    public void fetchNewVehicleCounts(final Callback2<List<NewVehicleCount>> callback) {
        // The work and the callback both run on the network IO executor, not on the calling main
        // thread, so callers must post results back themselves.
        appExecutor.getNetworkIO().execute(() -> {
            loadNewVehicleCounts(callback);
        });
    }

    /**
     * Reports a list of at most one entry. Only the first row matching the sync filter is
     * examined, and an entry is added only when the server count is above zero. A zero count still
     * yields success with an empty list.
     */
    private void loadNewVehicleCounts(Callback2<List<NewVehicleCount>> callback) {
        final List<NewVehicleCount> newVehicleCounts = new ArrayList<>();

        try {
            List<DmsAndFiles> list = getDmsBySupportType("%sync%");

            if (list != null && !list.isEmpty()) {
                DmsAndFiles e = list.get(0);
                List<String> supports = AppHelpers.unpackList(e.getDms().getSupports());

                if (e.isSyncSupported()) {
                    DmsSettings settings = e.getSettings();

                    // A DMS with location support needs a selected location before counting
                    if (supports.contains("locations")) {
                        // A location id of 0 is treated as no location chosen, so no request is
                        // made.
                        if (settings == null || settings.getLocationId() == 0) {
                            return;
                        }
                    }

                    // The count is requested with the user id stored on the DMS row, not the
                    // current user from userManager.
                    Response<NewVehicleCount> countResponse = apiService.getNewVehicleCount(e.getDms().getUserId()).execute();

                    if (countResponse.isSuccessful() && countResponse.body() != null && countResponse.body().getCount() > 0) {
                        NewVehicleCount newVehicleCount = new NewVehicleCount(
                                e.getDms().getDmsId(),
                                e.getDms().getName(),
                                countResponse.body().getCount()
                        );
                        newVehicleCounts.add(newVehicleCount);
                    }
                }
            }

            if (callback != null) {
                callback.onResult(Resource2.success(newVehicleCounts));
            }

        } catch (IOException e) {
            Logger2.error(tag, "getNewVehicleCount() - error: " + e.getMessage());
            callback.onResult(Resource2.error(1));
        }
    }

    @MainThread
    public void fetchDmsVehicles(final Callback2<List<VehicleInfo>> callback) {
        appExecutor.getNetworkIO().execute(() -> {
            syncVehicles(callback);
        });
    }

    /**
     * Maps each outcome to a Resource2. A successful non-null body passes through, HTTP 402
     * becomes error 21, and any other failure uses the status code itself as the error code, so a
     * 500 response becomes error(500). A transport IOException becomes error 1 with its message.
     */
    private void syncVehicles(Callback2<List<VehicleInfo>> callback) {
        try {
            UserEntity userEntity = userManager.getCurrentUser();

            Response<List<VehicleInfo>> response = apiService.syncDmsVehicles(userEntity.getId()).execute();

            if (response.isSuccessful() && response.body() != null) {
                if (callback != null) {
                    callback.onResult(Resource2.success(response.body()));
                }
            } else {
                if (response.code() == 402) {
                    if (callback != null) {
                        callback.onResult(Resource2.error(21));
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(Resource2.error(response.code()));
                    }
                }
            }
        } catch (IOException e) {
            Logger2.error(tag, "syncDmsVehicles() - error: " + e.getMessage());
            callback.onResult(Resource2.error(1, e.getMessage()));
        }
    }

    public List<DmsEntity> getUsersDmsList() {
        return dmsDao.getUsersDmsList();
    }

    @WorkerThread
    public Resource2<UserDms> updateUserDms(DmsEntity dmsEntity) throws IOException {
        DmsRequestParams parmas = new DmsRequestParams(dmsEntity);

        // The stored sentinel is sent as a null profile id. Any other value, including null, is
        // sent unchanged.
        String profileId = "DEFAULT_PROFILE_ID".equalsIgnoreCase(dmsEntity.getProfileId()) ? null : dmsEntity.getProfileId();

        Response<UserDms> userDmsResponse = apiService.patchUserDms(dmsEntity.getUserId(), dmsEntity.getDmsId(), profileId, parmas).execute();

        if (userDmsResponse.isSuccessful() && userDmsResponse.body() != null) {
            return Resource2.success(userDmsResponse.body());
        }

        // Any unsuccessful status or null body becomes error code 11. A transport failure
        // propagates as IOException.
        return Resource2.error(11);
    }

    @WorkerThread
    public int uploadVehicleToDms(String userId, String dmsId, String vehicleId) throws IOException {
        int result = 0;
        DmsEntity dmsEntity = dmsDao.getConnectedDms(userId, dmsId);
        Response<ResponseBody> response = null;
        try {
            // A client DMS goes through the client-id endpoint with a body holding userId and a
            // one-element vehicleIds list. Every other DMS uses the endpoint keyed by user, DMS
            // and vehicle ids.
            if (dmsEntity.isClientDms()) {
                Map<String, Object> params = new HashMap<>();
                params.put("userId", userId);
                params.put("vehicleIds", Collections.singletonList(vehicleId));
                response = apiService.uploadVehicleToClientDms(dmsEntity.getClientId(), dmsId, params).execute();
            } else {
                response = apiService.uploadVehicleToDms(userId, dmsId, vehicleId).execute();
            }

            result = response.code();
        } finally {
            // The finally block closes the response body even when reading the code fails, so the
            // connection is released. A request that throws leaves response null and has nothing
            // to close.
            if (response != null && response.body() != null) {
                response.body().close();
            }
        }
        return result;
    }

    @WorkerThread
    public int uploadVehiclesToDms(String dmsId, List<String> vehicleIds) throws IOException {
        int result = 0;
        Response<ResponseBody> response = null;

        Map<String, List<String>> params = new HashMap<>();
        params.put("vehicleIds", vehicleIds);

        response = apiService.uploadVehicleToDms(dmsId, params).execute();

        if (response.body() != null) {
            response.body().close();
        }

        result = response.code();

        return result;
    }

    @WorkerThread
    public List<DmsVehicleInfo> checkVehicleExistsOnDms(String dmsCode, String vin) throws IOException {
        // A successful response returns its body, which may itself be null. An unsuccessful status
        // returns null, and a transport failure propagates as IOException.
        Response<List<DmsVehicleInfo>> response = apiService.checkVehicleExistOnDms(dmsCode, vin).execute();
        if (response.isSuccessful()) {
            return response.body();
        }
        return null;
    }

    @WorkerThread
    public Resource2<List<DmsEntity>> connectDms(AvailableDmsEntity dmsEntity,
                                                 Map<String, String> params, String profileId) throws IOException {
        UserEntity userEntity = userManager.getCurrentUser();

        DmsConnectParams connectParams = new DmsConnectParams(dmsEntity.getDmsId(), params);

        // The sentinel is sent to the server as null, matching updateUserDms and disconnectDms.
        if ("DEFAULT_PROFILE_ID".equalsIgnoreCase(profileId)) {
            profileId = null;
        }

        Response<UserDms> response = apiService.connectDms(userEntity.getId(), connectParams, profileId).execute();
        if (response.isSuccessful() && response.body() != null) {
            UserDms userDms = response.body();
            List<UserDms> savedDmsList = Collections.singletonList(userDms);
            // The profile id comes from the server response, not from the one requested.
            // saveUsersDms turns a null id into the sentinel before storing, and tokenReloaded is
            // always false here.
            List<DmsEntity> entities = saveUsersDms(userEntity.getId(), userDms.getProfileId(), savedDmsList, false);
            return Resource2.success(entities);
        }
        // Any unsuccessful status or null body becomes error code 23.
        return Resource2.error(23);
    }

    @WorkerThread
    public boolean disconnectDms(DmsEntity dmsEntity) throws IOException {
        boolean result = false;

        String profileId = "DEFAULT_PROFILE_ID".equalsIgnoreCase(dmsEntity.getProfileId()) ? null : dmsEntity.getProfileId();

        Response<ResponseBody> response = apiService.disconnectDms(
                dmsEntity.getUserId(),
                dmsEntity.getDmsId(),
                profileId
        ).execute();

        if (response.body() != null) {
            response.body().close();
        }

        // The local row is deleted only after the server reports success. A failed status leaves
        // the stored connection untouched and returns false.
        result = response.isSuccessful();

        if (result) {
            dmsDao.deleteDms(dmsEntity.getDmsId(), dmsEntity.getUserId());
        }

        return result;
    }

    @WorkerThread
    public List<DmsEntity> saveUsersDms(String userId, String profileId, List<UserDms> usersDms, boolean tokenReloaded) {

        List<DmsEntity> entities = new ArrayList<>();
        if (usersDms != null) {
            for (UserDms dms : usersDms) {
                if (dms.getProfileId() == null) {
                    dms.setProfileId("DEFAULT_PROFILE_ID");
                }
                entities.add(new DmsEntity(dms));
            }
        }

        String actualProfileId = profileId;
        if (profileId == null) {
            actualProfileId = "DEFAULT_PROFILE_ID";
        }

        dmsDao.insertUsersDms(userId, actualProfileId, entities, tokenReloaded);

        return entities;
    }

    @WorkerThread
    public void saveAvailableDms(List<Dms> availableDms) {
        List<AvailableDmsEntity> entities = new ArrayList<>();
        if (availableDms != null) {
            for (Dms dms : availableDms) {
                entities.add(new AvailableDmsEntity(dms));
            }
        }
        dmsDao.insertAvailableDms(entities);
    }

    @WorkerThread
    public void updateDms(DmsEntity dmsEntity) {
        // Stamps the caller's entity with the current time before writing, so the passed object
        // changes too.
        dmsEntity.setUpdatedAt(new Date());
        dmsDao.update(dmsEntity);
    }
}
