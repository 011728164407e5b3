/*
 * Fetches the user's vehicles from the server page by page whenever the paged list runs out of
 * rows. Both boundary events go through loadNextPage, which lets only one fetch run at a time on
 * the executor. fetchPage moves to the next page only on success. Loading stops for good once a
 * page comes back shorter than PAGE_SIZE. The LiveData reports loading, loaded, or the error
 * message.
 */
package com.synevik.library;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.obmenix.catchapp.db.relation.VehicleWithFile;
import com.obmenix.catchapp.network.common.StatusCode;

import java.util.concurrent.Executor;

/**
 * Told when the vehicle list reaches the end of what Room holds: loads the next page of the
 * user's vehicles from the server into Room, which then extends the list, until a page comes
 * back short.
 */
public class VehicleBoundaryCallback extends PagedList.BoundaryCallback<VehicleWithFile> {
    /**
     * A page with fewer rows than this, such as 7, marks the end of the list.
     */
    private static final int PAGE_SIZE = 10;

    private final MutableLiveData<NetworkState<String>> networkState = new MutableLiveData<>();
    private final VehicleRepository repository;
    private final Executor executor;
    private int nextPage = 1;
    private boolean loading;
    private boolean lastPageLoaded;

    public VehicleBoundaryCallback(VehicleRepository repository, Executor executor) {
        this.repository = repository;
        this.executor = executor;
    }

    public LiveData<NetworkState<String>> getNetworkState() {
        return networkState;
    }

    @Override
    public void onZeroItemsLoaded() {
        loadNextPage();
    }

    @Override
    public void onItemAtEndLoaded(@NonNull VehicleWithFile itemAtEnd) {
        loadNextPage();
    }

    /**
     * This shares the lock with fetchPage, so the two flags change together; a boundary event that
     * arrives while a fetch runs is dropped.
     */
    private synchronized void loadNextPage() {
        if (loading || lastPageLoaded) {
            return;
        }
        loading = true;
        networkState.postValue(NetworkState.loading());
        executor.execute(this::fetchPage);
    }

    private void fetchPage() {
        // This call blocks on the executor thread outside the lock. Status 1 counts as success.
        Resource2<Integer> result = repository.fetchVehiclesPage(nextPage, PAGE_SIZE);
        synchronized (this) {
            loading = false;
            // On failure nextPage stays the same, so the next boundary event asks for the same
            // page again.
            if (result.getStatus() == 1) {
                nextPage++;
                // A null count also ends loading.
                lastPageLoaded = result.getData() == null || result.getData() < PAGE_SIZE;
            }
        }
        // postValue is used because this runs on the executor thread.
        networkState.postValue(result.getStatus() == 1 ? NetworkState.loaded() : NetworkState.error(StatusCode.getMessage(result.getErrorCode())));
    }
}
