package com.synevik.library;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the video screen (graph destination videoRecordFragment, started as
 * the main graph's videoActivity): the profile, the user and the vehicle.
 */
public class jw3 implements NavArgs {
    private final Bundle bundle;

    private jw3(Bundle bundle) {
        this.bundle = bundle;
    }

    @NonNull
    public static jw3 fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(jw3.class.getClassLoader());
        return new jw3(bundle);
    }

    /** The profile ("profileId"). */
    public String a() {
        return bundle.getString("profileId");
    }

    /** The user ("userId"). */
    public String b() {
        return bundle.getString("userId");
    }

    /** The vehicle ("vehicleId"). */
    public String c() {
        return bundle.getString("vehicleId");
    }
}
