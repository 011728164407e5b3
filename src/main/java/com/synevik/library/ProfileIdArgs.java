/*
 * Navigation arguments holding one optional profileId string read from a Bundle. fromBundle always
 * stores the key, with null when the bundle lacks it. equals and hashCode compare the key and its
 * value.
 */
package com.synevik.library;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ProfileIdArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private ProfileIdArgs() {
    }

    @NonNull
    public static ProfileIdArgs fromBundle(@NonNull Bundle bundle) {
        ProfileIdArgs profileIdArgs = new ProfileIdArgs();
        // Sets the bundle's class loader to this class's loader before any value is read from it.
        bundle.setClassLoader(ProfileIdArgs.class.getClassLoader());
        if (bundle.containsKey("profileId")) {
            String string = bundle.getString("profileId");
            profileIdArgs.values.put("profileId", string);
        } else {
            // Stores an explicit null, so getProfileId returns null both for a missing key and for
            // a null value.
            profileIdArgs.values.put("profileId", null);
        }
        return profileIdArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProfileIdArgs profileIdArgs = (ProfileIdArgs) obj;
        // Arguments are equal only when both have or both lack the key and the values are equal,
        // with two nulls counting as equal.
        if (this.values.containsKey("profileId") != profileIdArgs.values.containsKey("profileId")) {
            return false;
        }
        return getProfileId() == null ? profileIdArgs.getProfileId() == null : getProfileId().equals(profileIdArgs.getProfileId());
    }

    @Nullable
    public String getProfileId() {
        return (String) this.values.get("profileId");
    }

    @Override
    public int hashCode() {
        // 31 + value hash, or 31 when the id is null, which is consistent with equals.
        return 31 + (getProfileId() != null ? getProfileId().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SetupProcessingFeaturesFragmentArgs{profileId=" + getProfileId() + "}";
    }
}
