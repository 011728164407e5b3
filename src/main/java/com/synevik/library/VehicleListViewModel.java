package com.synevik.library;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.obmenix.catchapp.db.entity.DmsEntity;
import com.obmenix.catchapp.db.entity.FileEntity;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.db.entity.VehicleEntity;
import com.obmenix.catchapp.db.relation.VehicleUncompleted;
import com.obmenix.catchapp.db.relation.VehicleWithFile;
import com.obmenix.catchapp.network.common.StatusCode;
import com.obmenix.catchapp.network.model.vehicle.NewVehicleCount;
import com.obmenix.catchapp.network.model.vehicle.Vehicle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * The vehicle list's view model: the user's vehicles page by page from Room (filtered by VIN, the
 * server's pages loaded in at the end), the refresh from the server, and the actions on the
 * vehicles selected in the list.
 */
public class VehicleListViewModel extends ViewModel {
    private final VehicleRepository repository;
    private final DmsRepository dmsRepository;
    private final UserDao2 userRepository;
    private final AppExecutors executors;
    private final LiveData<PagedList<VehicleWithFile>> vehicles;
    private final MediatorLiveData<Boolean> loading = new MediatorLiveData<>();
    private final MutableLiveData<LiveEvent<String>> errors = new MutableLiveData<>();
    private final MutableLiveData<LiveEvent<List<Integer>>> newVehicleCounts = new MutableLiveData<>();
    private LiveData<NetworkState<String>> networkState;
    private String filter;

    public VehicleListViewModel() {
        ServiceLocator locator = ServiceLocator.getInstance();
        repository = locator.createVehicleRepository();
        dmsRepository = locator.createDmsRepository();
        userRepository = locator.getDataRepository();
        executors = locator.getDatabaseHelper();
        LiveData<Listing> listing = loadVehicles();
        // switchMap follows the paged list of each Listing the source emits, so the UI sees a new
        // list without subscribing again.
        vehicles = Transformations.switchMap(listing, Listing::getPagedList);
        // The loading spinner follows the network state of whichever listing is current. See
        // followNetworkState.
        loading.addSource(listing, this::followNetworkState);
    }

    private LiveData<Listing> loadVehicles() {
        return repository.getPagedVehicles(filter, new VehicleBoundaryCallback(repository, executors.getNetworkIO()));
    }

    private void followNetworkState(Listing listing) {
        // Drop the previous listing's state first. Otherwise its loads and messages would keep
        // driving loading and errors. Also, MediatorLiveData.addSource throws when a source is
        // already added with another observer, and each this::onNetworkState is a new observer
        // object.
        if (networkState != null) {
            loading.removeSource(networkState);
        }
        networkState = listing.getNetworkState();
        loading.addSource(networkState, this::onNetworkState);
    }

    private void onNetworkState(NetworkState<String> state) {
        // setValue needs the main thread. Sources added to a MediatorLiveData are observed there.
        loading.setValue(state.isLoading());
        // A state without a message raises no error event.
        if (state.getMessage() != null) {
            errors.setValue(new LiveEvent<>(state.getMessage()));
        }
    }

    /** Gives the signed-in user, read in the background, on the main thread. */
    public void loadCurrentUser(Callback2<UserEntity> callback) {
        // The user is read on the disk executor. The result is handed over through the main-thread
        // executor so the callback may touch views.
        executors.getDiskIO().execute(() -> {
            UserEntity user = userRepository.getCurrentUser();
            executors.getMainThread().execute(() -> callback.onResult(Resource2.success(user)));
        });
    }

    public LiveData<PagedList<VehicleWithFile>> getVehicles() {
        return vehicles;
    }

    /** True while the list is being loaded or refreshed from the server. */
    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<LiveEvent<String>> getErrors() {
        return errors;
    }

    /** The counts of new vehicles waiting in the user's DMS, after a refresh found some. */
    public LiveData<LiveEvent<List<Integer>>> getNewVehicleCounts() {
        return newVehicleCounts;
    }

    /** Filters the list by the VIN text; null or empty shows every vehicle. */
    public void filterByVin(String query) {
        filter = query;
        loadVehicles();
    }

    /**
     * Pull-to-refresh: removes the vehicles deleted on the server since the last check, asks the
     * DMS for new vehicles and reloads the list.
     */
    public void refresh() {
        // Set before the requests so the spinner shows at once. onNewVehicleCounts turns it off,
        // whatever the outcome.
        loading.setValue(true);
        repository.checkDeletedVehicles();
        dmsRepository.fetchNewVehicleCounts(this::onNewVehicleCounts);
        loadVehicles();
    }

    private void onNewVehicleCounts(Resource2<List<NewVehicleCount>> result) {
        // postValue works from whatever thread the callback arrives on.
        loading.postValue(false);
        // Any status but 1 ends as an error message. With status 1, a null or empty list posts
        // nothing.
        if (result.getStatus() != 1) {
            errors.postValue(new LiveEvent<>(StatusCode.getMessage(result.getErrorCode())));
        } else if (result.getData() != null && !result.getData().isEmpty()) {
            List<Integer> counts = new ArrayList<>();
            // One count per entry, in the server's order. For example, entries with counts 3 and 0
            // give [3, 0].
            result.getData().forEach(count -> counts.add(count.getCount()));
            newVehicleCounts.postValue(new LiveEvent<>(counts));
        }
    }

    /** Deletes the vehicles on the server and then here; gives those the server kept. */
    public Resource2<List<VehicleEntity>> deleteVehicles(HashMap<String, VehicleEntity> vehicles) {
        return repository.deleteVehiclesOnServer(vehicles);
    }

    /** The DMS connections the user can upload to. */
    public List<DmsEntity> getUserDmsList() {
        return dmsRepository.getUsersDmsList();
    }

    /** Those of the vehicles that still miss required pictures. */
    public List<VehicleUncompleted> getNotCompletedVehicles(List<String> vehicleIds) {
        return repository.getNotCompletedVehicles(vehicleIds);
    }

    /** Marks the vehicles' pictures for upload (and the vehicles pending when processing); gives the vehicles marked. */
    public List<String> markUploading(List<String> vehicleIds, boolean processing) {
        return repository.markUploading(vehicleIds, processing);
    }

    /** W in the background; the vehicles marked reach the callback on the main thread. */
    public void markUploadingAsync(List<String> vehicleIds, boolean processing, Callback2<List<VehicleEntity>> callback) {
        executors.getDiskIO().execute(() -> {
            List<String> marked = markUploading(vehicleIds, processing);
            // The marked ids become the lookup array. An empty marked list gives an empty array.
            List<VehicleEntity> entities = repository.getVehicles(userRepository.getCurrentUser().getId(), marked.toArray(new String[0]));
            executors.getMainThread().execute(() -> callback.onResult(Resource2.success(entities)));
        });
    }

    /** Changes the vehicle's VIN on the server, then here. */
    public void updateVin(VehicleEntity vehicle, String vin) throws IOException {
        Map<String, Object> params = new HashMap<>();
        // Only the "vin" key is sent.
        params.put("vin", vin);
        Response<Vehicle> response = repository.updateVehicleOnServer(vehicle, params);
        // Any unsuccessful response becomes an IOException with the generic update message. The
        // server's error body is not read.
        if (!response.isSuccessful()) {
            throw new IOException(StatusCode.getMessage(StatusCode.ERROR_UPDATING_VEHICLES_AND_IMAGES));
        }
    }

    /** The loaded vehicles that are selected in the list. */
    public List<VehicleWithFile> getSelectedVehicles() {
        // Null before the first paged list has arrived, and then nothing counts as selected.
        PagedList<VehicleWithFile> list = vehicles.getValue();
        if (list == null) {
            return Collections.emptyList();
        }
        List<VehicleWithFile> selected = new ArrayList<>();
        // snapshot copies the list as loaded. Rows not yet loaded are null and skipped, so only
        // loaded rows can be selected.
        for (VehicleWithFile vehicle : list.snapshot()) {
            if (vehicle != null && vehicle.isSelected()) {
                selected.add(vehicle);
            }
        }
        return selected;
    }

    /** The addresses of the server's files of the selected vehicles. */
    public List<String> getSelectedFiles() {
        List<String> files = new ArrayList<>();
        for (VehicleWithFile vehicle : getSelectedVehicles()) {
            // A vehicle without files adds nothing. Every file adds its URL, and duplicates are
            // kept.
            if (vehicle.getFiles() != null) {
                for (FileEntity file : vehicle.getFiles()) {
                    files.add(file.getUrl());
                }
            }
        }
        return files;
    }
}
