package com.synevik.library;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.obmenix.catchapp.db.dao.ImageFileDao;
import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.obmenix.catchapp.db.entity.VehiclePresetEntity;

import java.util.List;

/**
 * The pictures of one vehicle along its preset that are on the device: in view type 0 (a picture
 * just taken) only the picture at that position, otherwise all of them.
 */
public class PicturesPreviewViewModel extends ViewModel {
    public final LiveData<List<ImageFileEntity>> pictures;

    /**
     * viewType 0 shows only the picture at position; any other value shows all the vehicle's
     * pictures.
     */
    PicturesPreviewViewModel(String vehicleId, int position, int viewType) {
        ImageFileDao dao = ServiceLocator.getInstance().getDatabase().imageFileDao();
        MutableLiveData<String> presetId = new MutableLiveData<>();
        // The preset is looked up off the main thread, and postValue hands the result back.
        AppExecutors.getInstance().getDiskIO().execute(() -> {
            VehiclePresetEntity preset = ServiceLocator.getInstance().getDatabase().presetDao().getPresetForVehicle(vehicleId);
            presetId.postValue(preset == null ? null : preset.getPresetId());
        });
        // Nothing is emitted until the lookup posts. A vehicle without a preset passes a null id
        // to the DAO.
        pictures = Transformations.switchMap(presetId, id -> viewType == 0
                ? dao.getVehicleImagesLiveData(vehicleId, id, position)
                : dao.getVehicleImagesLiveData(vehicleId, id));
    }

    public static class Factory extends SupplierFactory {
        public Factory(String vehicleId, int position, int viewType) {
            super(() -> new PicturesPreviewViewModel(vehicleId, position, viewType));
        }
    }
}
