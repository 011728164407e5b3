package com.synevik.library;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.obmenix.catchapp.db.relation.VehicleWithFile;

/**
 * A page-by-page list of vehicles with the state of the loads that fill it from the server.
 */
public class Listing {
    /**
     * The pages and the load states are separate streams, observed on their own, and they change
     * independently.
     */
    private final LiveData<PagedList<VehicleWithFile>> pagedList;
    private final LiveData<NetworkState<String>> networkState;

    public Listing(LiveData<PagedList<VehicleWithFile>> pagedList, LiveData<NetworkState<String>> networkState) {
        this.pagedList = pagedList;
        this.networkState = networkState;
    }

    public LiveData<PagedList<VehicleWithFile>> getPagedList() {
        return pagedList;
    }

    public LiveData<NetworkState<String>> getNetworkState() {
        return networkState;
    }
}
