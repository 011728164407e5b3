/*
 * Merges two LiveData sources into one Resource2 through a MediatorLiveData: the importers
 * available to the profile, and the connected importers, which follow the signed-in user through
 * switchMap. updateAutoImport and disconnectImporter run on the network executor and pass their
 * Resource2 to answer, which posts the callback to the main thread. saveConnection runs on the
 * disk executor. connectImporter runs on the caller's thread, which must be a worker thread.
 */
package com.synevik.library;

import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.obmenix.catchapp.db.entity.importer.ConnectedImporterEntity;
import com.obmenix.catchapp.db.relation.ImporterWithFields;
import com.obmenix.catchapp.network.common.StatusCode;
import com.obmenix.catchapp.network.model.importer.UserImporter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The importers of a profile, connected and available, refreshed from the server; connecting one
 * with its fields, keeping the connection, switching its auto-import and disconnecting it. The
 * callbacks run on the main thread.
 */
public class ProfileImportersViewModel extends ViewModel {
    private final String profileId;
    private final UserDao2 users = ServiceLocator.getInstance().getDataRepository();
    private final ImporterRepository repository = ServiceLocator.getInstance().createImporterRepository();
    private final AppExecutors executors = ServiceLocator.getInstance().getDatabaseHelper();
    private final MediatorLiveData<Resource2<ImporterLists>> importers = new MediatorLiveData<>();

    public ProfileImportersViewModel(String profileId) {
        this.profileId = profileId;
        LiveData<Resource2<List<ImporterWithFields>>> available = repository.getImportersWithFields(profileId, true);
        // While no user is signed in, the source is an empty MutableLiveData that never emits, so
        // combine never gets both lists and publishes nothing.
        LiveData<Resource2<List<ConnectedImporterEntity>>> connected = Transformations.switchMap(users.getLiveUser(),
                user -> user == null ? new MutableLiveData<>() : repository.getConnectedImportersWithFields(user.getId(), profileId));
        // Each source passes its own new value and the other's current value, so whichever source
        // emits second produces the first combined result.
        importers.addSource(available, resource -> combine(resource, connected.getValue()));
        importers.addSource(connected, resource -> combine(available.getValue(), resource));
    }

    /** Both lists once both are loaded; the first error of either, or loading while one loads. */
    private void combine(Resource2<List<ImporterWithFields>> available, Resource2<List<ConnectedImporterEntity>> connected) {
        // Nothing is published until both sources have emitted at least once.
        if (available == null || connected == null) {
            return;
        }
        // An error wins over loading. If the available list is loading and the connected one
        // failed, the result is the connected list's error code. If both failed, the available
        // list's code is used.
        if (available.getStatus() == -1 || connected.getStatus() == -1) {
            importers.setValue(Resource2.error(available.getStatus() == -1 ? available.getErrorCode() : connected.getErrorCode()));
        } else if (available.isLoading() || connected.isLoading()) {
            importers.setValue(Resource2.loading());
        } else {
            // ImporterLists takes the connected list first and the available list second.
            importers.setValue(Resource2.success(new ImporterLists(connected.getData(), available.getData())));
        }
    }

    public LiveData<Resource2<ImporterLists>> getImporters() {
        return importers;
    }

    /** Connects the importer with the values of its fields. */
    @WorkerThread
    public Resource2<UserImporter> connectImporter(String importerId, Map<String, String> fields) {
        // Reads the current user at the time of the call, not through the LiveData user, and
        // blocks until the repository returns.
        return repository.connectImporter(users.getCurrentUser().getId(), profileId, importerId, fields);
    }

    /** Keeps a new connection. */
    public void saveConnection(ConnectedImporterEntity entity) {
        executors.getDiskIO().execute(() -> repository.saveConnectedImporter(entity));
    }

    /** Sends the connection's auto-import switch to the server. */
    public void updateAutoImport(ConnectedImporterEntity entity, Callback2<ConnectedImporterEntity> callback) {
        executors.getNetworkIO().execute(() -> {
            Resource2<ConnectedImporterEntity> result;
            try {
                // An IOException becomes a network error that keeps its message. Other exceptions
                // are not caught, so the callback is not reached.
                result = repository.updateImporter(entity);
            } catch (IOException e) {
                result = Resource2.networkError(e.getMessage());
            }
            answer(callback, result);
        });
    }

    /** Disconnects the importer. */
    public void disconnectImporter(ConnectedImporterEntity entity, Callback2<Boolean> callback) {
        executors.getNetworkIO().execute(() -> {
            Resource2<Boolean> result;
            try {
                // A false return from the repository becomes GENERAL_ERROR, and true becomes
                // success(true).
                result = repository.disconnectImporter(entity) ? Resource2.success(true) : Resource2.error(StatusCode.GENERAL_ERROR);
            } catch (IOException e) {
                result = Resource2.networkError(e.getMessage());
            }
            answer(callback, result);
        });
    }

    private <T> void answer(Callback2<T> callback, Resource2<T> result) {
        // Callbacks always run on the main thread, even when the work ran on the network executor.
        executors.getMainThread().execute(() -> callback.onResult(result));
    }

    public static class Factory extends SupplierFactory {
        public Factory(String profileId) {
            super(() -> new ProfileImportersViewModel(profileId));
        }
    }
}
