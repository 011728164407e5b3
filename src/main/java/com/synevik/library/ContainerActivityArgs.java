/*
 * Holds navigation arguments read from a Bundle. fromBundle is the only way to build an instance,
 * and it stores both keys in the values map: profileId as optional and action_name as required.
 * The getters cast their values from that map, and equals, hashCode and toString all go through
 * the getters.
 */
package com.synevik.library;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ContainerActivityArgs implements NavArgs {

    private final HashMap values;

    private ContainerActivityArgs() {
        this.values = new HashMap<>();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ContainerActivityArgs fromBundle(@NonNull Bundle bundle) {
        ContainerActivityArgs __result = new ContainerActivityArgs();
        bundle.setClassLoader(ContainerActivityArgs.class.getClassLoader());
        if (bundle.containsKey("profileId")) {
            String profileId;
            profileId = bundle.getString("profileId");
            __result.values.put("profileId", profileId);
        } else {
            // An absent profileId is stored as null, so the key is present in every built
            // instance.
            __result.values.put("profileId", null);
        }
        if (bundle.containsKey("action_name")) {
            String actionName;
            actionName = bundle.getString("action_name");
            // The key may be present yet hold null, and that is rejected the same way as a missing
            // key.
            if (actionName == null) {
                throw new IllegalArgumentException(
                        "Argument \"action_name\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("action_name", actionName);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"action_name\" is missing and does not have an android:defaultValue"
            );
        }
        return __result;
    }

    @NonNull
    public String getActionName() {
        return (String) values.get("action_name");
    }

    @Nullable
    public String getProfileId() {
        return (String) values.get("profileId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ContainerActivityArgs that = (ContainerActivityArgs) object;
        // Key presence is compared before the values, so a map holding null and a map lacking the
        // key are unequal; any instance from fromBundle holds both keys.
        if (values.containsKey("profileId") != that.values.containsKey("profileId")) {
            return false;
        }
        if (getProfileId() != null ? !getProfileId().equals(that.getProfileId()) : that.getProfileId() != null) {
            return false;
        }
        if (values.containsKey("action_name") != that.values.containsKey("action_name")) {
            return false;
        }
        if (getActionName() != null ? !getActionName().equals(that.getActionName()) : that.getActionName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // With both values null the result is 31 * (31 * 1 + 0) + 0 = 961.
        __result = 31 * __result + (getProfileId() != null ? getProfileId().hashCode() : 0);
        __result = 31 * __result + (getActionName() != null ? getActionName().hashCode() : 0);
        return __result;
    }

    @Override
    public String toString() {
        return "ContainerActivityArgs{"
                + "profileId=" + getProfileId()
                + ", actionName=" + getActionName()
                + "}";
    }
}
