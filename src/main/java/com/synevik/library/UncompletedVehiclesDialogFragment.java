/*
 * A dialog with a recycler view that shows one row per vehicle from the list given to the
 * constructor. Each row shows the vehicle_missing_pictures text with the vehicle's VIN and missing
 * count. A tap first dismisses the dialog, then passes the vehicle, its position and the row to
 * the listener, if one was given. The adapter reads the list directly at each bind.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmenix.catchapp.db.relation.VehicleUncompleted;
import com.obmenix.dekraopelapp.R;

import java.util.Collections;
import java.util.List;

/**
 * The selected vehicles that still miss pictures, shown before they are processed or uploaded:
 * each with its VIN and the number of pictures missing; tapping one opens it.
 */
public class UncompletedVehiclesDialogFragment extends DialogFragment {
    /**
     * The fully qualified class name, as a string constant.
     */
    public static final String TAG = "com.synevik.library.UncompletedVehiclesDialogFragment";

    private final List<VehicleUncompleted> vehicles;
    private final OnItemClickListener<VehicleUncompleted> listener;

    /** As the framework recreates it: the list and the listener are not kept, so it shows none. */
    public UncompletedVehiclesDialogFragment() {
        this(Collections.emptyList(), null);
    }

    public UncompletedVehiclesDialogFragment(List<VehicleUncompleted> vehicles, OnItemClickListener<VehicleUncompleted> listener) {
        this.vehicles = vehicles;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_uncompleted_vehicles, container, false);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The row's root serves as the TextView itself, so row_vehicle_feature's root must
                // be a TextView.
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.row_vehicle_feature, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                VehicleUncompleted vehicle = vehicles.get(position);
                ((TextView) holder.itemView).setText(getString(R.string.vehicle_missing_pictures, vehicle.getVin(), vehicle.getMissing()));
                // The position is read at tap time, not at bind time, so it matches the item's
                // current place in the adapter.
                holder.itemView.setOnClickListener(v -> open(vehicle, holder.getAbsoluteAdapterPosition(), v));
            }

            @Override
            public int getItemCount() {
                // The list's size at each call, so an empty list shows no rows.
                return vehicles.size();
            }
        });
        return view;
    }

    private void open(VehicleUncompleted vehicle, int position, View view) {
        // Dismissing with state loss allowed avoids an exception when the tap comes after the host
        // has saved its state. The listener runs after the dismissal.
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onItemClick(vehicle, position, view);
        }
    }
}
