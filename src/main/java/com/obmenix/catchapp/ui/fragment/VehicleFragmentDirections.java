/*
 * Navigation actions that leave the vehicle screen: one to a camera activity with a vehicle id,
 * and one to a video activity with user, vehicle and profile ids. Each constructor rejects null at
 * once and stores the strings by name in an argument map. Getters, value equality, hash, debug
 * string and the Bundle for the navigation component all read from that map.
 */
package com.obmenix.catchapp.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.obmenix.dekraopelapp.R;

import java.util.HashMap;

public class VehicleFragmentDirections {
  @NonNull
  public static ActionVehicleFragmentToCameraActivity2 toCameraActivity(@NonNull String vehicleId) {
    return new ActionVehicleFragmentToCameraActivity2(vehicleId);
  }

  @NonNull
  public static ActionVehicleFragmentToVideoActivity toVideoActivity(
      @NonNull String userId, @NonNull String vehicleId, @NonNull String profileId) {
    // Arguments are checked in the order userId, vehicleId, profileId, so the first null among
    // them is the one named in the exception.
    return new ActionVehicleFragmentToVideoActivity(userId, vehicleId, profileId);
  }

  public static class ActionVehicleFragmentToCameraActivity2 implements NavDirections {
    /**
     * Untyped map from argument name to value; each getter casts its entry back to String.
     */
    private final HashMap arguments = new HashMap();

    private ActionVehicleFragmentToCameraActivity2(@NonNull String vehicleId) {
      // The null check runs before the put, so an instance never holds a null vehicleId.
      if (vehicleId == null) {
        throw new IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("vehicleId", vehicleId);
    }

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

      ActionVehicleFragmentToCameraActivity2 that = (ActionVehicleFragmentToCameraActivity2) object;

      // The constructor always stores vehicleId, so for two instances this presence check passes
      // and equality comes down to the id strings and action ids.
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
      // Matches equals by folding in the id and then the action id. For vehicleId "v1", whose hash
      // is 118*31+49 = 3707: 31*1+3707 = 3738, then 31*3738 + actionId = 115878 + actionId.
      result = 31 * result + (getVehicleId() != null ? getVehicleId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVehicleFragmentToCameraActivity2(actionId=" + getActionId() + "){"
          + "vehicleId=" + getVehicleId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_vehicleFragment_to_cameraActivity2;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Only keys present in the map are written; the constructor guarantees vehicleId, so the
      // Bundle always holds it.
      if (arguments.containsKey("vehicleId")) {
        String vehicleId = (String) arguments.get("vehicleId");
        __result.putString("vehicleId", vehicleId);
      }
      return __result;
    }
  }

  public static class ActionVehicleFragmentToVideoActivity implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionVehicleFragmentToVideoActivity(@NonNull String userId, @NonNull String vehicleId,
        @NonNull String profileId) {
      // Each argument is validated just before it is stored. A null later argument aborts
      // construction, so no partly filled instance is ever returned.
      if (userId == null) {
        throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userId", userId);
      if (vehicleId == null) {
        throw new IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("vehicleId", vehicleId);
      if (profileId == null) {
        throw new IllegalArgumentException("Argument \"profileId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileId", profileId);
    }

    @NonNull
    public String getUserId() {
      return (String) arguments.get("userId");
    }

    @NonNull
    public String getVehicleId() {
      return (String) arguments.get("vehicleId");
    }

    @NonNull
    public String getProfileId() {
      return (String) arguments.get("profileId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      ActionVehicleFragmentToVideoActivity that = (ActionVehicleFragmentToVideoActivity) object;

      // Compared in the order userId, vehicleId, profileId, then action id; the first mismatch
      // returns false.
      if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
        return false;
      }
      if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null) {
        return false;
      }
      if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
        return false;
      }
      if (getVehicleId() != null ? !getVehicleId().equals(that.getVehicleId()) : that.getVehicleId() != null) {
        return false;
      }
      if (arguments.containsKey("profileId") != that.arguments.containsKey("profileId")) {
        return false;
      }
      if (getProfileId() != null ? !getProfileId().equals(that.getProfileId()) : that.getProfileId() != null) {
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
      // Folds the three ids in the same order as equals, using multiplier 31 and 0 for null, then
      // adds the action id last.
      result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
      result = 31 * result + (getVehicleId() != null ? getVehicleId().hashCode() : 0);
      result = 31 * result + (getProfileId() != null ? getProfileId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVehicleFragmentToVideoActivity(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + ", vehicleId=" + getVehicleId()
          + ", profileId=" + getProfileId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_vehicleFragment_to_videoActivity;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor requires all three keys, so the Bundle always carries userId, vehicleId
      // and profileId under those names.
      if (arguments.containsKey("userId")) {
        String userId = (String) arguments.get("userId");
        __result.putString("userId", userId);
      }
      if (arguments.containsKey("vehicleId")) {
        String vehicleId = (String) arguments.get("vehicleId");
        __result.putString("vehicleId", vehicleId);
      }
      if (arguments.containsKey("profileId")) {
        String profileId = (String) arguments.get("profileId");
        __result.putString("profileId", profileId);
      }
      return __result;
    }
  }
}
