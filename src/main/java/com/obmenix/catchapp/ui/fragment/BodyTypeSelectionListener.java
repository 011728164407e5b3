/*
 * Turns a body type choice from the selection sheet into vehicle creation. It holds the owning
 * fragment, the sheet and the VIN to submit. When a type is picked, it closes the sheet, then runs
 * createVehicle with that type inside the fragment's loading dialog.
 */
package com.obmenix.catchapp.ui.fragment;

import com.obmenix.catchapp.network.model.vehicle.BodyType;

class BodyTypeSelectionListener
        implements BodyTypeSelectionDialogFragment.OnBodyTypeSelectedListener {
    final NewVehicleFragmentBase fragment;
    final BodyTypeSelectionDialogFragment bottomSheetFragment;
    final String vin;

    BodyTypeSelectionListener(NewVehicleFragmentBase fragment,
                              BodyTypeSelectionDialogFragment bottomSheetFragment,
                              String vin) {
        this.fragment = fragment;
        this.bottomSheetFragment = bottomSheetFragment;
        this.vin = vin;
    }

    @Override
    public void onBodyTypeSelected(BodyType bodyType) {
        // The sheet is closed before creation starts. dismissAllowingStateLoss still works if the
        // fragment state has already been saved.
        bottomSheetFragment.dismissAllowingStateLoss();
        fragment.loadingDialog.run(() -> fragment.createVehicle(vin, bodyType));
    }
}
