/*
 * Builds the navigation from the collage presets screen to collage setup, carrying a required
 * preset id and profile id. The factory method creates the action object, which keeps both values
 * in a map and turns them into a Bundle, the action id and value-based equals, hashCode and
 * toString for the navigation library.
 */
package com.obmenix.catchapp.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.obmenix.dekraopelapp.R;

import java.util.HashMap;

public class PresetsCollageFragmentDirections {
  @NonNull
  public static ActionPresetsCollageToCollageSetup actionToCollageSetup(
      @NonNull String presetId, @NonNull String profileId) {
    return new ActionPresetsCollageToCollageSetup(presetId, profileId);
  }

  public static class ActionPresetsCollageToCollageSetup implements NavDirections {
    /**
     * Raw map of argument values keyed by the same names used in the Bundle.
     */
    private final HashMap arguments = new HashMap();

    private ActionPresetsCollageToCollageSetup(@NonNull String presetId, @NonNull String profileId) {
      // @NonNull is only an annotation; these checks reject null at runtime, presetId first, so
      // with both null the message names presetId.
      if (presetId == null) {
        throw new IllegalArgumentException("Argument \"presetId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("presetId", presetId);
      if (profileId == null) {
        throw new IllegalArgumentException("Argument \"profileId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileId", profileId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both keys are always stored by the constructor, so the bundle always holds "presetId" and
      // "profileId".
      if (arguments.containsKey("presetId")) {
        String presetId = (String) arguments.get("presetId");
        __result.putString("presetId", presetId);
      }
      if (arguments.containsKey("profileId")) {
        String profileId = (String) arguments.get("profileId");
        __result.putString("profileId", profileId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_presetsCollageFragment_to_collageSetupFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPresetId() {
      return (String) arguments.get("presetId");
    }

    @SuppressWarnings("unchecked")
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
      ActionPresetsCollageToCollageSetup that = (ActionPresetsCollageToCollageSetup) object;
      // Two actions are equal when both ids match and the action id matches; key presence is
      // compared first so a missing key never equals a stored null.
      if (arguments.containsKey("presetId") != that.arguments.containsKey("presetId")) {
        return false;
      }
      if (getPresetId() != null ? !getPresetId().equals(that.getPresetId()) : that.getPresetId() != null) {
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
      // Folds the fields in order: with hashes p and q and action id a, the result is 31 * (31 *
      // (31 + p) + q) + a; null counts as 0.
      result = 31 * result + (getPresetId() != null ? getPresetId().hashCode() : 0);
      result = 31 * result + (getProfileId() != null ? getProfileId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text listing the action id and both arguments.
      return "ActionPresetsCollageFragmentToCollageSetupFragment(actionId=" + getActionId() + "){"
          + "presetId=" + getPresetId()
          + ", profileId=" + getProfileId()
          + "}";
    }
  }
}
