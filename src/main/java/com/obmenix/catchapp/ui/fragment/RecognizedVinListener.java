/*
 * Passes VIN recognition results to the fragment: onResult hands the recognized VIN and image path
 * to applyRecognizedVin, while errors and bitmaps are ignored.
 */
package com.obmenix.catchapp.ui.fragment;

import android.graphics.Bitmap;

import com.synevik.library.ImageAnalyzer;

class RecognizedVinListener implements ImageAnalyzer.AnalysisListener {
    final NewVehicleFragmentBase fragment;

    RecognizedVinListener(NewVehicleFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String vin, String imagePath) {
        fragment.applyRecognizedVin(vin, imagePath);
    }

    @Override
    public void onError(String s) {
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
    }
}
