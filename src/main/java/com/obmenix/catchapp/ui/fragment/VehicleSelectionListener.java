/*
 * Sends VehicleChoiceDialog actions back to NewVehicleFragment. Showing the list navigates to the
 * vehicle screen. Creating a new vehicle runs showVehicleChoiceDelayed through loadingDialog.run
 * with the plate and the stored brand list.
 */
package com.obmenix.catchapp.ui.fragment;

import com.obmenix.catchapp.network.model.vehicle.Vehicle;
import com.synevik.library.VehicleChoiceDialog;

import java.util.List;

class VehicleSelectionListener implements VehicleChoiceDialog.Listener {

    final NewVehicleFragment fragment;
    /**
     * The brand settings given to showVehicles, passed on unchanged when a new vehicle is created.
     */
    final List choices;

    VehicleSelectionListener(NewVehicleFragment fragment, List choices) {
        this.fragment = fragment;
        this.choices = choices;
    }

    private void proceedWithSelection(String plate, List brands) {
        fragment.showVehicleChoiceDelayed(plate, brands);
    }

    @Override
    public void onShowVehicleList(String plate) {
        fragment.navigate2(NewVehicleFragmentDirections.actionToVehicle());
    }

    @Override
    public void onCreateNew(String plate) {
        fragment.loadingDialog.run(() -> proceedWithSelection(plate, choices));
    }

    @Override
    public void onVehicleSelected(Vehicle vehicle) {
        // A null vehicle, or one without vehicle info, is ignored; otherwise only its id is passed
        // on.
        if (vehicle == null || vehicle.getVehicleInfo() == null) return;
        fragment.onVehicleIdReceived(vehicle.getVehicleId());
    }
}
