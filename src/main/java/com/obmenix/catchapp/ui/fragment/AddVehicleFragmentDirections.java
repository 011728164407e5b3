/*
 * Builds the navigation actions that leave the add-vehicle screen: a plain action to the VIN
 * scanner and an argument-carrying action to new-vehicle entry. The second action keeps vin and
 * bitmapPath in a map. Its getters read that map, equals and hashCode compare it, and getArguments
 * copies it into the Bundle the navigation component delivers.
 */
package com.obmenix.catchapp.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obmenix.dekraopelapp.R;

import java.util.HashMap;

public class AddVehicleFragmentDirections {
  @NonNull
  public static NavDirections toVinScanner() {
    // Carries no arguments, so the scanner destination receives an empty Bundle.
    return new ActionOnlyNavDirections(R.id.action_addVehicleFragment_to_vinScannerFragment);
  }

  @NonNull
  public static ActionAddVehicleFragmentToNewVehicleFragment toNewVehicle() {
    // Created with an empty map, so getVin and getBitmapPath both return null for this instance.
    return new ActionAddVehicleFragmentToNewVehicleFragment();
  }

  public static class ActionAddVehicleFragmentToNewVehicleFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; each getter casts its entry back to String.
     */
    private final HashMap arguments = new HashMap();

    private ActionAddVehicleFragmentToNewVehicleFragment() {
    }

    @Nullable
    public String getVin() {
      return (String) arguments.get("vin");
    }

    @Nullable
    public String getBitmapPath() {
      return (String) arguments.get("bitmapPath");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      ActionAddVehicleFragmentToNewVehicleFragment that = (ActionAddVehicleFragmentToNewVehicleFragment) object;

      // Key presence is compared apart from the value, so an absent key and a key mapped to null
      // differ for equals, while hashCode gives both the same 0.
      if (arguments.containsKey("vin") != that.arguments.containsKey("vin")) {
        return false;
      }
      if (getVin() != null ? !getVin().equals(that.getVin()) : that.getVin() != null) {
        return false;
      }
      if (arguments.containsKey("bitmapPath") != that.arguments.containsKey("bitmapPath")) {
        return false;
      }
      if (getBitmapPath() != null ? !getBitmapPath().equals(that.getBitmapPath()) : that.getBitmapPath() != null) {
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
      // Folds vin, bitmapPath and the action id with multiplier 31, where null adds 0. With both
      // values null: 31*1=31, then 31*31=961, then 31*961 + actionId = 29791 + actionId.
      result = 31 * result + (getVin() != null ? getVin().hashCode() : 0);
      result = 31 * result + (getBitmapPath() != null ? getBitmapPath().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAddVehicleFragmentToNewVehicleFragment(actionId=" + getActionId() + "){"
          + "vin=" + getVin()
          + ", bitmapPath=" + getBitmapPath()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_addVehicleFragment_to_newVehicleFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both keys are always written, as null when absent, so the destination sees explicit null
      // entries rather than missing keys.
      if (arguments.containsKey("vin")) {
        String vin = (String) arguments.get("vin");
        __result.putString("vin", vin);
      } else {
        __result.putString("vin", null);
      }
      if (arguments.containsKey("bitmapPath")) {
        String bitmapPath = (String) arguments.get("bitmapPath");
        __result.putString("bitmapPath", bitmapPath);
      } else {
        __result.putString("bitmapPath", null);
      }
      return __result;
    }
  }
}
