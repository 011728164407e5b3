package com.synevik.library;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the new-vehicle screen (graph destination newVehicleFragment): the
 * VIN and the path of the image it was read from, both optional.
 */
public class NewVehicleFragmentArgs implements NavArgs {
    @Nullable
    private final String bitmapPath;
    @Nullable
    private final String vin;

    /**
     * Only fromBundle builds these arguments.
     */
    private NewVehicleFragmentArgs(@Nullable String bitmapPath, @Nullable String vin) {
        this.bitmapPath = bitmapPath;
        this.vin = vin;
    }

    @NonNull
    public static NewVehicleFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // Neither key is required. A bundle without "bitmapPath" or "vin" gives null for that
        // argument rather than failing.
        bundle.setClassLoader(NewVehicleFragmentArgs.class.getClassLoader());
        return new NewVehicleFragmentArgs(bundle.getString("bitmapPath"), bundle.getString("vin"));
    }

    /** The image path ("bitmapPath"). */
    @Nullable
    public String getBitmapPath() {
        return bitmapPath;
    }

    /** The VIN ("vin"). */
    @Nullable
    public String getVin() {
        return vin;
    }
}
