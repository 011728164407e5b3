/*
 * Supplies the feature list and price total that the base vehicle-creation screen asks for, and
 * shows a vehicle choice dialog when a plate lookup returns candidates. bindSettingsFeatures adds
 * up the price of enabled features and passes the total to vehicleViewModel.setSpeed. showVehicles
 * posts to the handler, which hides the loading dialog and then, on the activity thread, builds a
 * VehicleChoiceDialog. That dialog's VehicleSelectionListener holds this fragment and the brand
 * list.
 */
package com.obmenix.catchapp.ui.fragment;

import android.content.Context;

import com.obmenix.catchapp.db.entity.LicensePlateImageEntity;
import com.obmenix.catchapp.db.entity.ProcessingFeatureEntity;
import com.obmenix.catchapp.db.entity.ProfileGroup;
import com.obmenix.catchapp.db.entity.UserSettingsEntity;
import com.obmenix.catchapp.db.relation.UserAndSettings;
import com.obmenix.catchapp.network.model.vehicle.Vehicle;
import com.synevik.library.VehicleChoiceDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class NewVehicleFragment extends NewVehicleFragmentBase {

    @Override
    protected List<String> collectFeatures() {
        UserAndSettings settings = vehicleViewModel.getUserAndSettings();
        // Null settings give an empty list instead of null, so callers can iterate without a
        // check.
        return settings != null ? settings.getFeaturesList() : new ArrayList<>();
    }

    private static Float sumFeaturePrice(ProcessingFeatureEntity feature, Float sum) {
        // Unboxes both Floats; the sum starts at 0F in bindSettingsFeatures, so it is not null
        // there.
        return sum + feature.getPrice();
    }

    // The vehicle creation feature is always counted, enabled or not
    private static void accumulateFeaturePrice(List features, AtomicReference<Float> total,
                                               ProcessingFeatureEntity feature) {
        // The user's list is matched with equals, which is case-sensitive, while the createVehicle
        // name is matched ignoring case.
        if (features.contains(feature.getName()) || "createVehicle"
                .equalsIgnoreCase(feature.getName()))
            total.updateAndGet(sum -> sumFeaturePrice(feature, sum));
    }

    @Override
    protected void bindSettingsFeatures(UserAndSettings current, List<ProcessingFeatureEntity> enabled,
                                List<ProfileGroup> profileGroups, List<LicensePlateImageEntity> plateImages) {
        // Example: enabled features priced 2.5 (in the user's list), 1.0 (createVehicle, not
        // listed) and 4.0 (not listed) give a total of 3.5.
        AtomicReference<Float> total = new AtomicReference<>(0F);
        // With no current settings, only the createVehicle feature is counted.
        List features = current != null ? current.getFeaturesList() : new ArrayList<>();

        enabled.forEach(feature -> accumulateFeaturePrice(features, total, feature));

        vehicleViewModel.setSpeed(total.get());
    }

    private void showVehicleDialog(Context context, String plate, List<Vehicle> vehicles,
                                   List<UserSettingsEntity> brands) {
        VehicleChoiceDialog vehicleChoiceDialog = new VehicleChoiceDialog(context, plate, vehicles,
                new VehicleSelectionListener(this, brands));
        vehicleChoiceDialog.show();
    }

    private void hideAndShowVehicleDialog(Context context, String plate, List<Vehicle> vehicles,
                                          List<UserSettingsEntity> brands) {
        loadingDialog.hide();

        // The dialog is built and shown on the activity thread, after the loading dialog has been
        // hidden.
        runOnActivityThread(() -> showVehicleDialog(context, plate, vehicles, brands));
    }

    @Override
    protected void showVehicles(String plate, List<Vehicle> vehicles, List<UserSettingsEntity> brands) {
        Context context = getContext();
        // The context is captured before posting because the posted task runs later; with no
        // context, nothing is shown.
        if (context == null) return;

        handler.post(() -> hideAndShowVehicleDialog(context, plate,
                vehicles, brands));
    }
}
