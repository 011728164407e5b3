package com.synevik.library;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * The arguments of a preset's set-up screen: the preset and its profile.
 */
public class SetupCollageFragmentArgs implements NavArgs {
    private String presetId;
    private String profileId;

    @NonNull
    public static SetupCollageFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // The ids are read from string entries named "presetId" and "profileId", which the
        // navigating caller must use.
        SetupCollageFragmentArgs args = new SetupCollageFragmentArgs();
        // A missing key leaves the id null; nothing here rejects it.
        args.presetId = bundle.getString("presetId");
        args.profileId = bundle.getString("profileId");
        return args;
    }

    /** The preset. */
    public String getPresetId() {
        return presetId;
    }

    /** The profile. */
    public String getProfileId() {
        return profileId;
    }
}
