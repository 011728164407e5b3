/*
 * Navigation action from video recording to the video player, carrying user, vehicle, preset,
 * target and profile ids. The factory method forwards all five strings to a private constructor,
 * which rejects null values and stores each by name in an argument map. Getters read the map back,
 * equals and hashCode compare it together with the action id, and getArguments copies it into the
 * Bundle the navigation component delivers.
 */
package com.obmenix.catchapp.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.obmenix.dekraopelapp.R;

import java.util.HashMap;

public class VideoRecordFragmentDirections {
  @NonNull
  public static ActionVideoRecordFragmentToVideoPlayerFragment toVideoPlayer(@NonNull String userId,
      @NonNull String vehicleId, @NonNull String presetId, @NonNull String targetId,
      @NonNull String profileId) {
    // All five parameters are strings, so the compiler cannot catch a swapped order; the call must
    // keep the constructor's parameter order.
    return new ActionVideoRecordFragmentToVideoPlayerFragment(userId, vehicleId, presetId, targetId, profileId);
  }

  public static class ActionVideoRecordFragmentToVideoPlayerFragment implements NavDirections {
    /**
     * The keys here are the same names that getArguments uses for the Bundle entries.
     */
    private final HashMap arguments = new HashMap();

    private ActionVideoRecordFragmentToVideoPlayerFragment(@NonNull String userId,
        @NonNull String vehicleId, @NonNull String presetId, @NonNull String targetId,
        @NonNull String profileId) {
      // Checks run in parameter order, so with both userId and targetId null the exception names
      // userId.
      if (userId == null) {
        throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userId", userId);
      if (vehicleId == null) {
        throw new IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("vehicleId", vehicleId);
      if (presetId == null) {
        throw new IllegalArgumentException("Argument \"presetId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("presetId", presetId);
      if (targetId == null) {
        throw new IllegalArgumentException("Argument \"targetId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("targetId", targetId);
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
    public String getPresetId() {
      // Never null for a built instance, because the constructor rejects null before storing.
      return (String) arguments.get("presetId");
    }

    @NonNull
    public String getTargetId() {
      return (String) arguments.get("targetId");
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

      ActionVideoRecordFragmentToVideoPlayerFragment that = (ActionVideoRecordFragmentToVideoPlayerFragment) object;

      // For two built instances every containsKey check passes, so the value comparisons and the
      // action id decide the result.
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
      if (arguments.containsKey("presetId") != that.arguments.containsKey("presetId")) {
        return false;
      }
      if (getPresetId() != null ? !getPresetId().equals(that.getPresetId()) : that.getPresetId() != null) {
        return false;
      }
      if (arguments.containsKey("targetId") != that.arguments.containsKey("targetId")) {
        return false;
      }
      if (getTargetId() != null ? !getTargetId().equals(that.getTargetId()) : that.getTargetId() != null) {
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
      // Five ids and then the action id are folded with multiplier 31. The initial 1 ends up
      // multiplied by 31^6 and userId's hash by 31^5, so reordering these lines changes every
      // hash.
      result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
      result = 31 * result + (getVehicleId() != null ? getVehicleId().hashCode() : 0);
      result = 31 * result + (getPresetId() != null ? getPresetId().hashCode() : 0);
      result = 31 * result + (getTargetId() != null ? getTargetId().hashCode() : 0);
      result = 31 * result + (getProfileId() != null ? getProfileId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text listing the action id and then the five ids in constructor order.
      return "ActionVideoRecordFragmentToVideoPlayerFragment(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + ", vehicleId=" + getVehicleId()
          + ", presetId=" + getPresetId()
          + ", targetId=" + getTargetId()
          + ", profileId=" + getProfileId()
          + "}";
    }

    @Override
    public int getActionId() {
      // The nav graph action id for this move; equals and hashCode include it.
      return R.id.action_videoRecordFragment_to_videoPlayerFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Every key exists after construction, so all five strings are written to the Bundle under
      // their argument names.
      if (arguments.containsKey("userId")) {
        String userId = (String) arguments.get("userId");
        __result.putString("userId", userId);
      }
      if (arguments.containsKey("vehicleId")) {
        String vehicleId = (String) arguments.get("vehicleId");
        __result.putString("vehicleId", vehicleId);
      }
      if (arguments.containsKey("presetId")) {
        String presetId = (String) arguments.get("presetId");
        __result.putString("presetId", presetId);
      }
      if (arguments.containsKey("targetId")) {
        String targetId = (String) arguments.get("targetId");
        __result.putString("targetId", targetId);
      }
      if (arguments.containsKey("profileId")) {
        String profileId = (String) arguments.get("profileId");
        __result.putString("profileId", profileId);
      }
      return __result;
    }
  }
}
