/*
 * Navigation arguments for the camera screen, holding one required string, vehicleId, in a private
 * map. Instances come only from fromBundle, which validates the bundle; getVehicleId, equals,
 * hashCode and toString all read that one map entry.
 */
package com.synevik.library;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CameraActivityArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private CameraActivityArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CameraActivityArgs fromBundle(@NonNull Bundle bundle) {
    CameraActivityArgs __result = new CameraActivityArgs();
    // The class loader is set before reading so the bundle can unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(CameraActivityArgs.class.getClassLoader());
    // A missing key and a null value both fail with IllegalArgumentException. For example, a
    // bundle holding vehicleId "42" yields args whose getVehicleId returns "42".
    if (bundle.containsKey("vehicleId")) {
      String vehicleId;
      vehicleId = bundle.getString("vehicleId");
      if (vehicleId == null) {
        throw new IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("vehicleId", vehicleId);
    } else {
      throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    CameraActivityArgs that = (CameraActivityArgs) object;
    if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
      return false;
    }
    if (getVehicleId() != null ? !getVehicleId().equals(that.getVehicleId()) : that.getVehicleId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a single field the hash is 31 plus the id's hash, or 31 when the id is null.
    result = 31 * result + (getVehicleId() != null ? getVehicleId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CameraActivityArgs{"
        + "vehicleId=" + getVehicleId()
        + "}";
  }
}
