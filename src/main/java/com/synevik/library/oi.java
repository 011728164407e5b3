package com.synevik.library;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obmenix.catchapp.network.model.vehicle.BodyType;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

/**
 * The body types a new vehicle can be given, loaded from the server once per selection sheet; an
 * empty list when they can't be had.
 */
public class oi extends ViewModel {
    private final MutableLiveData<List<BodyType>> bodyTypes = new MutableLiveData<>();

    public oi() {
        // The request blocks, so it runs on the network executor, not the main thread the
        // constructor runs on.
        ServiceLocator.getInstance().getDatabaseHelper().getNetworkIO().execute(this::load);
    }

    private void load() {
        List<BodyType> types = null;
        try {
            Response<List<BodyType>> response = ServiceLocator.getInstance().createVehicleRepository().getBodyTypes();
            types = response.isSuccessful() ? response.body() : null;
        } catch (IOException e) {
            Logger2.error("oi", "getBodyTypes() - error: " + e.getMessage());
        }
        // postValue because this runs off the main thread. A failed response or null body also
        // ends as an empty list, so observers never see null.
        bodyTypes.postValue(types == null ? Collections.emptyList() : types);
    }

    public LiveData<List<BodyType>> w() {
        return bodyTypes;
    }
}
