/*
 * Asks the user whether to sync new vehicles from their DMS, showing the total waiting across all
 * entries of newVehicleCounts. The sync button disables itself and asks the DMS repository to
 * fetch vehicles; the result is reduced to a bare success or error, and the dialog is then
 * dismissed and the callback told on the main-thread executor.
 */
package com.synevik.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obmenix.catchapp.db.entity.VehicleEntity;
import com.obmenix.catchapp.network.model.vehicle.VehicleInfo;
import com.obmenix.dekraopelapp.R;

import java.util.Collections;
import java.util.List;

/**
 * Tells how many new vehicles wait in the user's DMS and offers to fetch them: the sync runs on
 * the server, and the callback hears when it ended; the list's refresh then loads the vehicles.
 */
public class DmsNewVehiclesDialogFragment extends DialogFragment {
    public static final String TAG = "com.synevik.library.DmsNewVehiclesDialogFragment";

    private final List<Integer> newVehicleCounts;
    private final Callback2<VehicleEntity> onSynced;

    /** As the framework recreates it: the counts and the callback are not kept. */
    public DmsNewVehiclesDialogFragment() {
        // With an empty list the message shows a count of 0, and with no callback the sync result
        // is only used to dismiss.
        this(Collections.emptyList(), null);
    }

    public DmsNewVehiclesDialogFragment(List<Integer> newVehicleCounts, Callback2<VehicleEntity> onSynced) {
        this.newVehicleCounts = newVehicleCounts;
        this.onSynced = onSynced;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_dms_new_vehicles, container, false);
        int count = 0;
        // Counts are summed across DMS, so counts of 2 and 3 show 5.
        for (Integer dmsCount : newVehicleCounts) {
            count += dmsCount;
        }
        ((TextView) view.findViewById(R.id.tvMessage)).setText(getString(R.string.new_vehicles_in_dms, count));
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.btnSync).setOnClickListener(this::sync);
        return view;
    }

    private void sync(View button) {
        // Disabled so a second tap cannot start another fetch while the first runs.
        button.setEnabled(false);
        ServiceLocator.getInstance().createDmsRepository().fetchDmsVehicles(this::onVehiclesSynced);
    }

    private void onVehiclesSynced(Resource2<List<VehicleInfo>> result) {
        // The fetched vehicle list is dropped; status 1 becomes success with no data, any other
        // status an error carrying the result's code and message.
        Resource2<VehicleEntity> synced = result.getStatus() == 1 ? Resource2.success(null)
                : Resource2.error(result.getErrorCode(), result.getMessage());
        ServiceLocator.getInstance().getDatabaseHelper().getMainThread().execute(() -> {
            // dismissAllowingStateLoss does not throw if the host's state was already saved while
            // the fetch ran.
            dismissAllowingStateLoss();
            if (onSynced != null) {
                onSynced.onResult(synced);
            }
        });
    }
}
