package com.synevik.library;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.obmenix.catchapp.db.entity.LicensePlateImageEntity;
import com.obmenix.dekraopelapp.R;

/**
 * Picker of the license plate images stored at the last sync; a choice is reported and closes it.
 */
public class PlateImagePickerDialog extends PickerDialog {
    public static final String TAG = PlateImagePickerDialog.class.getName();

    private OnItemClickListener<LicensePlateImageEntity> listener;

    public PlateImagePickerDialog() {
    }

    public PlateImagePickerDialog(OnItemClickListener<LicensePlateImageEntity> listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated through the no-argument constructor, it has no listener to report to: it
        // closes, and its caller opens it again.
        if (listener == null) {
            dismissAllowingStateLoss();
            return;
        }
        LicensePlateImageAdapter adapter = new LicensePlateImageAdapter(Glide.with(this), (plate, position, v) -> {
            if (listener != null) {
                listener.onItemClick(plate, position, null);
            }
            dismissAllowingStateLoss();
        });
        showList(view, R.string.license_plate_image, new GridLayoutManager(getContext(), 3), adapter);
        ServiceLocator.getInstance().createDataStoreRepository().getLicensePlatesLiveData()
                .observe(getViewLifecycleOwner(), adapter::submitList);
    }
}
