package com.synevik.library;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obmenix.catchapp.network.common.StatusCode;
import com.obmenix.catchapp.network.model.vehicle.vin.DecodeInfo;
import com.obmenix.catchapp.network.rest.ApiResponse;

import java.io.IOException;

/**
 * Decodes a VIN on the server for VinDecodingDialog: loading, then the decoded data (null when
 * the server knows nothing of the VIN) or an error code.
 */
public class VinDecodingViewModel extends ViewModel {
    public final MutableLiveData<Resource2<DecodeInfo>> decodeResult = new MutableLiveData<>();
    /**
     * Volatile because it is written on the disk executor and read from the dialog's thread.
     */
    private volatile boolean networkError;

    /**
     * Only the VIN is sent (the endpoint takes no vehicle); the vehicle id and the flag stay with
     * the dialog that shows the result.
     */
    public void decode(String vehicleId, String vin, boolean needSave) {
        // setValue, so decode must be called on the main thread.
        decodeResult.setValue(Resource2.loading());
        ServiceLocator.getInstance().getDatabaseHelper().getDiskIO().execute(() -> decodeResult.postValue(decode(vin)));
    }

    private Resource2<DecodeInfo> decode(String vin) {
        // Reset on each run so an earlier network failure does not stick to a later result.
        networkError = false;
        try {
            String userId = ServiceLocator.getInstance().getDataRepository().getCurrentUser().getId();
            ApiResponse<DecodeInfo> response = ServiceLocator.getInstance().createVehicleRepository().decodeVin(userId, vin);
            if (response instanceof ApiResponse.ApiSuccessResponse) {
                return Resource2.success(((ApiResponse.ApiSuccessResponse<DecodeInfo>) response).getBody());
            }
            if (response instanceof ApiResponse.ApiErrorResponse) {
                return Resource2.error(((ApiResponse.ApiErrorResponse<DecodeInfo>) response).getErrorCode());
            }
            // Any other response counts as success with null data, the case where the server knows
            // nothing of the VIN.
            return Resource2.success(null);
        } catch (IOException e) {
            // Only an IOException marks a network error. Server error codes leave the flag false.
            networkError = true;
            return Resource2.error(StatusCode.NO_INTERNET_CONNECTION);
        }
    }

    public boolean isNetworkError() {
        return networkError;
    }
}
