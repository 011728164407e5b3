/*
 * Keeps the user's importers in step between the server and the local database. Connect,
 * disconnect, update and image-import run as blocking Retrofit calls on worker threads and wrap
 * outcomes in Resource2; a successful disconnect deletes the local row, a successful update stores
 * the server's reply, and a successful import marks the vehicle's status as pending. The two list
 * methods return LiveData read from ImporterDao and refreshed through NetworkBoundResource. The
 * profile id DEFAULT_PROFILE_ID goes to the server as null but stays as is for local storage and
 * queries.
 */
package com.synevik.library;

import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;

import com.obmenix.catchapp.db.dao.ImporterDao;
import com.obmenix.catchapp.db.entity.importer.AvailableImporterEntity;
import com.obmenix.catchapp.db.entity.importer.ConnectedImporterEntity;
import com.obmenix.catchapp.db.relation.ImporterWithFields;
import com.obmenix.catchapp.network.model.importer.ImportImagesResponse;
import com.obmenix.catchapp.network.model.importer.Importer;
import com.obmenix.catchapp.network.model.importer.ImporterConnectParams;
import com.obmenix.catchapp.network.model.importer.UserImporter;
import com.obmenix.catchapp.network.rest.ApiResponse;
import com.obmenix.catchapp.network.rest.ApiService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class ImporterRepository {

    /**
     * Used only by importImages, to set a vehicle's import status once the server accepts the
     * import.
     */
    private final VehicleRepository analytics;
    private final ApiService apiService;
    private final ImporterDao importerDao;
    /**
     * Handed to each NetworkBoundResource created below.
     */
    private final AppExecutors appExecutors;

    public ImporterRepository(VehicleRepository analytics,
                              ApiService apiService,
                              ImporterDao importerDao,
                              AppExecutors appExecutors
    ) {
        this.analytics = analytics;
        this.apiService = apiService;
        this.importerDao = importerDao;
        this.appExecutors = appExecutors;
    }

    /**
     * Converts one server record to an entity and appends it; used as the forEach body in
     * saveConnectedImporters.
     */
    private static void addConnectedImporter(List<ConnectedImporterEntity> list, UserImporter importer) {
        ConnectedImporterEntity importerEntity = new ConnectedImporterEntity(importer);
        list.add(importerEntity);
    }

    private static void addAvailableImporter(List<AvailableImporterEntity> list, Importer importer) {
        AvailableImporterEntity importerEntity = new AvailableImporterEntity(importer);
        list.add(importerEntity);
    }

    /**
     * A null list is treated as empty, so the DAO is still called for the profile, with no items;
     * profileId arrives unmapped, so the default profile is stored under DEFAULT_PROFILE_ID.
     */
    @WorkerThread
    private void saveConnectedImporters(String profileId, List<UserImporter> importers) {
        List<ConnectedImporterEntity> items = new ArrayList<>();
        if (importers != null) {
            importers.forEach(i -> addConnectedImporter(items, i));
        }
        importerDao.saveConnectedImporters(profileId, items);
    }

    /**
     * Same null-as-empty handling as saveConnectedImporters; the DAO always receives a list.
     */
    @WorkerThread
    private void saveAvailableImporters(List<Importer> importers) {
        List<AvailableImporterEntity> items = new ArrayList<>();
        if (importers != null) {
            importers.forEach(i -> addAvailableImporter(items, i));
        }
        importerDao.saveImporters(items);
    }

    /**
     * Blocking call that sends the credentials map and importer id. Success returns the response
     * body, HTTP 400 becomes Resource2.error(34), other HTTP failures become httpError with code
     * and message, and an IOException becomes networkError with its message. Nothing here writes
     * to ImporterDao.
     */
    @WorkerThread
    public Resource2<UserImporter> connectImporter(String vehicleId,
                                                   String profileId,
                                                   String importerId,
                                                   Map<String, String> data) {
        // The default profile is sent to the server as no profile
        if ("DEFAULT_PROFILE_ID".equals(profileId)) {
            // Only the exact-case string is cleared here; the other methods compare ignoring case.
            profileId = null;
        }

        ImporterConnectParams importer = new ImporterConnectParams();
        importer.setCredentials(data);
        importer.setImporterId(importerId);

        try {
            Response<UserImporter> response = apiService.connectImporter(vehicleId, importer, profileId).execute();
            if (response.isSuccessful()) {
                return Resource2.success(response.body());
            } else {
                // A 400 is reported as a fixed error code instead of passing the server's code and
                // message through.
                if (response.code() == 400) {
                    return Resource2.error(34);
                }
                return Resource2.httpError(response.code(), response.message());
            }
        } catch (IOException e) {
            e.printStackTrace();
            return Resource2.networkError(e.getMessage());
        }
    }

    /**
     * Sends the delete with the server-side profile id (null for the default profile), then
     * deletes the local row using the entity's own profile id. Returns whether the HTTP call
     * succeeded; an IOException propagates and leaves the local row in place.
     */
    @WorkerThread
    public boolean disconnectImporter(ConnectedImporterEntity importer) throws IOException {
        String profileId;
        if ("DEFAULT_PROFILE_ID".equalsIgnoreCase(importer.getProfileId())) {
            profileId = null;
        } else {
            profileId = importer.getProfileId();
        }
        Response<ResponseBody> response = apiService.disconnectImporter(importer.getUserId(), importer.getImporterId(), profileId).execute();
        // Only the status is needed; the body is closed because an unclosed OkHttp ResponseBody
        // keeps its connection held.
        if (response.body() != null) {
            response.body().close();
        }
        final boolean successful = response.isSuccessful();
        if (successful) {
            importerDao.deleteConnectedImporter(importer.getUserId(), importer.getImporterId(), importer.getProfileId());
        }
        return successful;
    }

    /**
     * Streams the user's importers from the DAO. Whether the server list is fetched and saved
     * depends only on the shouldFetch argument, never on the cached data; the request takes no
     * user id, while the DAO query is per user.
     */
    @UiThread
    public LiveData<Resource2<List<ImporterWithFields>>> getImportersWithFields(final String userId, final boolean shouldFetch) {
        return new NetworkBoundResource<List<ImporterWithFields>, List<Importer>>(appExecutors) {

            @Override
            protected void saveCallResult(List<Importer> item) {
                // The fetched list replaces the available importers through
                // saveAvailableImporters, where null becomes an empty list.
                saveAvailableImporters(item);
            }

            @Override
            protected boolean shouldFetch(List<ImporterWithFields> data) {
                return shouldFetch;
            }

            @Override
            protected LiveData<ApiResponse<List<Importer>>> createCall() {
                return apiService.getAllImporters();
            }

            @Override
            protected LiveData<List<ImporterWithFields>> loadFromDb() {
                return importerDao.getImportersLiveData(userId);
            }
        }.asLiveData();
    }

    @UiThread
    public LiveData<ImporterWithFields> getAvailableImporterLiveData(String importerId) {
        return importerDao.getAvailableImporter(importerId);
    }

    @WorkerThread
    public ConnectedImporterEntity getConnectedImporter(String id, String importerId) {
        return importerDao.getConnectedImporter(id, importerId);
    }

    /**
     * Always refetches from the server. The default profile is mapped to null only for the
     * request; saving the reply and the DAO query both use profileId as given, so both read and
     * write the same local key.
     */
    @UiThread
    public LiveData<Resource2<List<ConnectedImporterEntity>>> getConnectedImportersWithFields(final String userId, final String profileId) {
        return new NetworkBoundResource<List<ConnectedImporterEntity>, List<UserImporter>>(appExecutors) {

            @Override
            protected void saveCallResult(List<UserImporter> item) {
                saveConnectedImporters(profileId, item);
            }

            @Override
            protected boolean shouldFetch(List<ConnectedImporterEntity> data) {
                return true;
            }

            @Override
            protected LiveData<ApiResponse<List<UserImporter>>> createCall() {
                String pId = profileId;
                if ("DEFAULT_PROFILE_ID".equalsIgnoreCase(profileId)) {
                    pId = null;
                }
                return apiService.getUserImporters(userId, pId);
            }

            @Override
            protected LiveData<List<ConnectedImporterEntity>> loadFromDb() {
                return importerDao.getConnectedImportersLiveData(profileId);
            }
        }.asLiveData();
    }

    @WorkerThread
    public ConnectedImporterEntity getImporter(String id) {
        return importerDao.getImporter(id);
    }

    /**
     * Asks the server to import images for the vehicle. On success the vehicle's import status is
     * set to "pending" before the body is returned; on failure httpError carries the code and
     * message. An IOException propagates to the caller.
     */
    @WorkerThread
    public Resource2<ImportImagesResponse> importImages(String id, String importerId, String vehicleId) throws IOException {
        Response<ImportImagesResponse> response = apiService.importVehicleImages(id, importerId, vehicleId).execute();
        if (response.isSuccessful()) {
            analytics.updateImportStatus(vehicleId, "pending");
            return Resource2.success(response.body());
        } else {
            return Resource2.httpError(response.code(), response.message());
        }
    }

    /**
     * Local write only; nothing is sent to the server.
     */
    @WorkerThread
    public void saveConnectedImporter(ConnectedImporterEntity importer) {
        importerDao.insertImporter(importer);
    }

    /**
     * Only the autoImport flag is sent, as a one-entry map. A successful reply with a body is
     * turned into a new entity and stored, so the local row reflects the server's copy rather than
     * the entity passed in. A success with a null body falls through to httpError, for example
     * httpError(204, message).
     */
    @WorkerThread
    public Resource2<ConnectedImporterEntity> updateImporter(ConnectedImporterEntity importerEntity) throws IOException {
        String profileId;
        if ("DEFAULT_PROFILE_ID".equalsIgnoreCase(importerEntity.getProfileId())) {
            profileId = null;
        } else {
            profileId = importerEntity.getProfileId();
        }
        Map<String, Object> data = new HashMap<>();
        data.put("autoImport", importerEntity.isAutoImport());
        Response<UserImporter> response = apiService.updateImporter(importerEntity.getUserId(), importerEntity.getImporterId(), data, profileId).execute();
        if (response.isSuccessful() && response.body() != null) {
            UserImporter userImporter = response.body();
            ConnectedImporterEntity importer = new ConnectedImporterEntity(userImporter);
            importerDao.insertImporter(importer);
            return Resource2.success(importer);
        } else {
            return Resource2.httpError(response.code(), response.message());
        }
    }

}
