/*
 * Holds the navigation arguments of a fragment, a single nullable profileId string, in a map.
 * fromBundle copies the value from a Bundle, equals and hashCode compare by that value, and
 * toString prints it.
 */
package com.synevik.library;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PresetsFramesFragmentArgs implements NavArgs {

  private final HashMap arguments = new HashMap();

  private PresetsFramesFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PresetsFramesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PresetsFramesFragmentArgs __result = new PresetsFramesFragmentArgs();
    // Setting the class loader lets the bundle unparcel values with this class's loader before
    // keys are read.
    bundle.setClassLoader(PresetsFramesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("profileId")) {
      String profileId;
      profileId = bundle.getString("profileId");
      __result.arguments.put("profileId", profileId);
    } else {
      // An absent key is still stored, with a null value, so getProfileId returns null for it.
      __result.arguments.put("profileId", null);
    }
    return __result;
  }

  @SuppressWarnings("unused")
  @Nullable
  public String getProfileId() {
    return (String) arguments.get("profileId");
  }

  @SuppressWarnings("unused")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    PresetsFramesFragmentArgs that = (PresetsFramesFragmentArgs) object;
    // Key presence is compared first; since fromBundle is the only way to build instances and
    // always stores the key, this check passes and the comparison rests on the value.
    if (arguments.containsKey("profileId") != that.arguments.containsKey("profileId")) {
      return false;
    }
    return getProfileId() == null ? that.getProfileId() == null : getProfileId().equals(
      that.getProfileId());
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getProfileId() != null ? getProfileId().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unused")
  @Override
  public String toString() {
    return "PresetsFramesFragmentArgs{"
      + "profileId=" + getProfileId()
      + "}";
  }
}
