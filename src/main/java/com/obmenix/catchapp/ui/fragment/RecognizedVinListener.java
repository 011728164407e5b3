package com.obmenix.catchapp.ui.fragment;

import android.graphics.Bitmap;

import com.synevik.library.a04;

/**
 * Forwards a VIN recognized from a cropped image back to the fragment. The other callbacks are
 * deliberately ignored.
 */
class RecognizedVinListener implements a04.a {
    final NewVehicleFragmentBase fragment;

    RecognizedVinListener(NewVehicleFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(String vin, String imagePath) {
        fragment.applyRecognizedVin(vin, imagePath);
    }

    @Override
    public void b(String s) {
    }

    @Override
    public void c(Bitmap bitmap) {
    }
}
