/*
 * Binds a vehicle row's switch to VehicleViewHolder.handleCheckChange. The holder, position,
 * shared switch-state map, vehicle and toggle callback are captured at construction. They are
 * passed on, along with the button and its new checked state, on every change.
 */
package com.synevik.library;

import android.widget.CompoundButton;

import com.obmenix.catchapp.db.entity.VehicleEntity;

import java.util.HashMap;

public final class VehicleSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final VehicleViewHolder host;
    public final int position;
    public final HashMap switchStates;
    public final VehicleEntity vehicle;
    public final VehicleListAdapter.ToggleCallback toggleCallback;

    public VehicleSwitchListener(VehicleViewHolder host, int position, HashMap switchStates, VehicleEntity vehicle, VehicleListAdapter.ToggleCallback toggleCallback) {
        this.host = host;
        this.position = position;
        this.switchStates = switchStates;
        this.vehicle = vehicle;
        this.toggleCallback = toggleCallback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The position is the one given at construction, and the map is the same object each time,
        // shared rather than copied.
        VehicleViewHolder.handleCheckChange(
                this.host,
                this.position,
                this.switchStates,
                this.vehicle,
                this.toggleCallback,
                button,
                isChecked
        );
    }
}
