/*
 * Adds vehicle-list toolbar actions on top of the shared vehicle fragment base: it binds the back,
 * delete, edit, processing and DMS-upload buttons and routes their clicks to base-class actions.
 * When selection mode toggles, it swaps the delete bar and the search bar. On any selection
 * change, the checked items' entry set is handed to backgroundHandler, which reads the view
 * model's selected vehicles and files. The result is then applied on the activity thread to show
 * or hide the upload and edit buttons.
 */
package com.obmenix.catchapp.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.obmenix.catchapp.db.entity.VehicleEntity;
import com.obmenix.catchapp.db.relation.VehicleWithFile;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.Logger2;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class VehiclesFragment extends VehicleFragmentBase {
    protected ImageButton backButton;
    protected ImageButton processingButton;
    protected ImageButton uploadDmsButton;
    protected ImageButton editButton;
    protected ImageButton deleteButton;
    protected FrameLayout deleteLayout;
    protected LinearLayout searchLayout;

    @Override
    protected Typeface getTypeface() {
        return ResourcesCompat.getFont(getContext(), R.font.montserrat_light);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Buttons are looked up only when the base class produced a view; onViewCreated and the
        // visibility callbacks read these fields afterwards.
        if (view != null) {
            deleteLayout = view.findViewById(R.id.layoutDelete);
            searchLayout = view.findViewById(R.id.layoutSearch);
            deleteButton = view.findViewById(R.id.ibDelete);
            backButton = view.findViewById(R.id.ibBack);
            editButton = view.findViewById(R.id.ibEdit);
            uploadDmsButton = view.findViewById(R.id.ibUploadDms);
            processingButton = view.findViewById(R.id.ibProcessing);
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        backButton.setOnClickListener(this::onBackClick);
        deleteButton.setOnClickListener(this::onDeleteClick);
        editButton.setOnClickListener(this::onEditClick);
        processingButton.setOnClickListener(this::onProcessingClick);
        uploadDmsButton.setOnClickListener(this::onUploadDmsClick);
    }

    @Override
    protected void onSelectionModeChanged(boolean checksVisible) {
        // In selection mode the delete bar replaces the search bar. The buttons are then
        // recomputed from whatever is currently checked.
        deleteLayout.setVisibility(checksVisible ? View.VISIBLE : View.GONE);
        searchLayout.setVisibility(checksVisible ? View.GONE : View.VISIBLE);
        onVehiclesChanged(adapter.getCheckedItems());
    }

    @Override
    protected void onBackNavigation() {
        // Back while checkboxes are shown only leaves selection mode; when they are hidden,
        // nothing happens here.
        if (adapter.isChecksVisible()) {
            Logger2.debug(TAG, "handleOnBackPressed() - checksVisible");
            adapter.setChecksVisible(false);
        }
    }

    @Override
    protected void onSelectionChanged(Map<String, VehicleEntity> vehicles) {
        onVehiclesChanged(vehicles);
    }

    private void onVehiclesChanged(Map<String, VehicleEntity> vehicles) {
        // A null map skips the update, so the buttons keep their previous visibility.
        if (vehicles != null) {
            // A Map's entry set is a view backed by the map, so its size is read when
            // updateButtons runs, not at this moment.
            Set<Map.Entry<String, VehicleEntity>> entries = vehicles.entrySet();
            backgroundHandler.post(() -> postUpdateButtons(entries));
        }
    }

    private void postUpdateButtons(Set<Map.Entry<String, VehicleEntity>> entries) {
        // The view-model queries run on the background handler's thread; only the view changes are
        // posted back to the activity thread.
        List<VehicleWithFile> selected = vehicleViewModel.getSelectedVehicles();
        List<String> files = vehicleViewModel.getSelectedFiles();

        runOnActivityThread(() -> updateButtons(selected, files, entries));
    }

    private void updateButtons(List<VehicleWithFile> selected, List<String> files, Set<Map.Entry<String, VehicleEntity>> entries) {
        // Upload shows only for exactly one selected vehicle that has at least one selected file.
        // For example, one vehicle with zero files gives GONE.
        uploadDmsButton.setVisibility((selected != null && selected.size() == 1 && files != null && files.size() > 0) ? View.VISIBLE : View.GONE);

        // Edit needs both the view model's selection and the checked map to hold exactly one
        // vehicle. One checked item while the view model reports two still hides it.
        editButton.setVisibility(
            (selected != null && selected.size() == 1 && entries.size() == 1)
                ? View.VISIBLE
                : View.GONE
        );
    }

    @Override
    protected void uploadVehicleFile(VehicleWithFile file) {
        // A null file or one without a vehicle is ignored; otherwise the camera activity opens for
        // that vehicle's id.
        if (file != null && file.getVehicle() != null) {
            navigate2(VehicleFragmentDirections.toCameraActivity(file.getVehicle().getId()));
        }
    }

    /**
     * Each click handler only forwards to the matching base-class action.
     */
    private void onBackClick(View view) {
        navigateBack();
    }

    private void onDeleteClick(View view) {
        confirmDelete();
    }

    private void onEditClick(View view) {
        editVehicle();
    }

    private void onProcessingClick(View view) {
        confirmProcessing();
    }

    private void onUploadDmsClick(View view) {
        confirmUpload();
    }
}
