package com.synevik.library;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the video screen (graph destination videoRecordFragment, started as
 * the main graph's videoActivity): the profile, the user and the vehicle.
 */
public class VideoRecordFragmentArgs implements NavArgs {
    private final Bundle bundle;

    private VideoRecordFragmentArgs(Bundle bundle) {
        this.bundle = bundle;
    }

    @NonNull
    public static VideoRecordFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // The class loader is set before reading so that parcelable values unparcel with the app's
        // classes.
        bundle.setClassLoader(VideoRecordFragmentArgs.class.getClassLoader());
        return new VideoRecordFragmentArgs(bundle);
    }

    /** The profile ("profileId"). */
    public String getProfileId() {
        // Each getter gives null when its key was not passed.
        return bundle.getString("profileId");
    }

    /** The user ("userId"). */
    public String getUserId() {
        return bundle.getString("userId");
    }

    /** The vehicle ("vehicleId"). */
    public String getVehicleId() {
        return bundle.getString("vehicleId");
    }
}
