/*
 * Builds the navigation from the VIN scanner to the new-vehicle screen with two optional string
 * arguments, a VIN and a bitmap path. The factory method returns an action with no arguments set;
 * chained setters fill them in, and getArguments writes both keys into the Bundle whether or not
 * they were set.
 */
package com.obmenix.catchapp.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.obmenix.dekraopelapp.R;

import java.util.HashMap;

public class VinScannerFragmentDirections {
  @NonNull
  public static ActionVinScannerToNewVehicle actionToNewVehicle() {
    return new ActionVinScannerToNewVehicle();
  }

  public static class ActionVinScannerToNewVehicle implements NavDirections {
    /**
     * Holds only the arguments set through the setters; it starts empty.
     */
    private final HashMap arguments = new HashMap();

    private ActionVinScannerToNewVehicle() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset argument is still written as an explicit null, so the destination always finds
      // both keys.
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

    @Override
    public int getActionId() {
      return R.id.action_vinScannerFragment_to_newVehicleFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getVin() {
      return (String) arguments.get("vin");
    }

    @NonNull
    public ActionVinScannerToNewVehicle setVin(@Nullable String vin) {
      // Storing null still adds the key, so setVin(null) is tracked as set, unlike never calling
      // it.
      this.arguments.put("vin", vin);
      // Returns this so calls can be chained, for example
      // actionToNewVehicle().setVin(v).setBitmapPath(p).
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getBitmapPath() {
      return (String) arguments.get("bitmapPath");
    }

    @NonNull
    public ActionVinScannerToNewVehicle setBitmapPath(@Nullable String bitmapPath) {
      this.arguments.put("bitmapPath", bitmapPath);
      return this;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionVinScannerToNewVehicle that = (ActionVinScannerToNewVehicle) object;
      // Key presence is compared first, so an action with setVin(null) is not equal to one where
      // the VIN was never set.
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
      // A null or unset value counts as 0; with hashes v and b and action id a, the result is 31 *
      // (31 * (31 + v) + b) + a.
      result = 31 * result + (getVin() != null ? getVin().hashCode() : 0);
      result = 31 * result + (getBitmapPath() != null ? getBitmapPath().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text listing the action id and both arguments, printing null for unset ones.
      return "ActionVinScannerFragmentToNewVehicleFragment(actionId=" + getActionId() + "){"
          + "vin=" + getVin()
          + ", bitmapPath=" + getBitmapPath()
          + "}";
    }
  }
}
