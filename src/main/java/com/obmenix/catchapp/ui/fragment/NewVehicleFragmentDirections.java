/*
 * Builds NavDirections for the two actions that leave the new-vehicle screen: one without
 * arguments to the vehicle screen, and one to the camera activity that must carry a vehicle id.
 */
package com.obmenix.catchapp.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obmenix.dekraopelapp.R;

import java.util.HashMap;

public class NewVehicleFragmentDirections {
  @NonNull
  public static NavDirections actionToVehicle() {
    // ActionOnlyNavDirections carries just the action id, with empty arguments.
    return new ActionOnlyNavDirections(R.id.action_newVehicleFragment_to_vehicleFragment);
  }

  @NonNull
  public static ActionNewVehicleToCameraActivity actionToCameraActivity(
      @NonNull String vehicleId) {
    return new ActionNewVehicleToCameraActivity(vehicleId);
  }

  public static class ActionNewVehicleToCameraActivity implements NavDirections {
    /**
     * Raw map of argument values keyed by the same names used in the Bundle.
     */
    private final HashMap arguments = new HashMap();

    private ActionNewVehicleToCameraActivity(@NonNull String vehicleId) {
      // @NonNull is only an annotation, so this runtime check is what rejects null.
      if (vehicleId == null) {
        throw new IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("vehicleId", vehicleId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores the key, so the bundle always holds "vehicleId".
      if (arguments.containsKey("vehicleId")) {
        String vehicleId = (String) arguments.get("vehicleId");
        __result.putString("vehicleId", vehicleId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_newVehicleFragment_to_cameraActivity2;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getVehicleId() {
      return (String) arguments.get("vehicleId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNewVehicleToCameraActivity that = (ActionNewVehicleToCameraActivity) object;
      // Equality covers the vehicle id and the action id, the same fields hashCode mixes, so equal
      // instances hash alike.
      if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
        return false;
      }
      if (getVehicleId() != null ? !getVehicleId().equals(that.getVehicleId()) : that.getVehicleId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With id hash h and action id a, the result is 31 * (31 + h) + a; a null id counts as 0.
      result = 31 * result + (getVehicleId() != null ? getVehicleId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNewVehicleFragmentToCameraActivity2(actionId=" + getActionId() + "){"
          + "vehicleId=" + getVehicleId()
          + "}";
    }
  }
}
