package com.synevik.library;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.obmenix.catchapp.db.relation.VehicleWithFile;

/**
 * Told when the vehicle list reaches the end of what Room holds.
 */
public class VehicleBoundaryCallback extends PagedList.BoundaryCallback<VehicleWithFile> {
    private final MutableLiveData<NetworkState<String>> networkState = new MutableLiveData<>();

    public LiveData<NetworkState<String>> getNetworkState() {
        return networkState;
    }
}
