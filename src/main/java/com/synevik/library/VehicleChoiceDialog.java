package com.synevik.library;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.obmenix.catchapp.network.model.vehicle.Vehicle;
import com.obmenix.catchapp.network.model.vehicle.VehicleInfo;
import com.obmenix.dekraopelapp.R;

import java.util.List;

/**
 * Offers the user's vehicles that already carry the VIN being added: open one of them, go to the
 * vehicle list, or create a new vehicle with the VIN all the same.
 */
public class VehicleChoiceDialog extends AlertDialog.Builder {

    /**
     * onShowVehicleList() shows the vehicle list, onVehicleSelected() opens the chosen vehicle,
     * onCreateNew() goes on creating.
     */
    public interface Listener {
        void onShowVehicleList(String vin);

        void onVehicleSelected(Vehicle vehicle);

        void onCreateNew(String vin);
    }

    public VehicleChoiceDialog(@NonNull Context context, String vin, @NonNull List<Vehicle> vehicles, @NonNull Listener listener) {
        super(context);
        // Labels keep the vehicles' order, so the tapped index picks the vehicle.
        String[] labels = new String[vehicles.size()];
        for (int i = 0; i < labels.length; i++) {
            VehicleInfo info = vehicles.get(i).getVehicleInfo();
            // Without vehicle info the label is the vehicle id; otherwise the VIN, then " · make"
            // and " model", each only when present.
            labels[i] = info == null ? vehicles.get(i).getVehicleId() : info.getVin()
                    + (info.getMake() == null ? "" : " · " + info.getMake())
                    + (info.getModel() == null ? "" : " " + info.getModel());
        }
        setTitle(context.getString(R.string.vehicle_already_exists, vin));
        // Tapping an item also closes the dialog.
        setItems(labels, (dialog, which) -> listener.onVehicleSelected(vehicles.get(which)));
        setPositiveButton(R.string.create_new_vehicle, (dialog, which) -> listener.onCreateNew(vin));
        setNeutralButton(R.string.vehicles, (dialog, which) -> listener.onShowVehicleList(vin));
        // Cancel only closes the dialog; the listener is not told.
        setNegativeButton(R.string.cancel, null);
    }
}
