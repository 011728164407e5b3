package com.synevik.library;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the video player (graph destination videoPlayerFragment): the video of
 * one preset target of a vehicle, in a profile of a user.
 */
public class VideoPlayerFragmentArgs implements NavArgs {
    private final Bundle bundle;

    private VideoPlayerFragmentArgs(Bundle bundle) {
        this.bundle = bundle;
    }

    @NonNull
    public static VideoPlayerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // The class loader is set before any read so that parcelable values in the bundle unparcel
        // with the app's classes.
        bundle.setClassLoader(VideoPlayerFragmentArgs.class.getClassLoader());
        return new VideoPlayerFragmentArgs(bundle);
    }

    /** The preset ("presetId"). */
    public String getPresetId() {
        // Each getter gives null when its key is absent. Nothing here checks that the arguments
        // were passed.
        return bundle.getString("presetId");
    }

    /** The profile ("profileId"). */
    public String getProfileId() {
        return bundle.getString("profileId");
    }

    /** The target ("targetId"). */
    public String getTargetId() {
        return bundle.getString("targetId");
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
