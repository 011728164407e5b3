/*
 * Receives the analyzer's callbacks for the VIN scanner screen. A recognised value is shown in the
 * fragment's result text and then passed, with its image path, to the new-vehicle screen. Errors
 * are written to the same text view, and bitmaps are ignored.
 */
package com.obmenix.catchapp.ui.fragment;

import android.graphics.Bitmap;

import com.synevik.library.ImageAnalyzer;

class ScanResultListener implements ImageAnalyzer.AnalysisListener {
    final VinScannerFragment fragment;

    ScanResultListener(VinScannerFragment fragment) {
        this.fragment = fragment;
    }

    private void showResult(String v, String imagePath) {
        fragment.resultText.setText(v);
        VinScannerFragmentDirections.ActionVinScannerToNewVehicle action = VinScannerFragmentDirections.actionToNewVehicle();
        action.setVin(v).setBitmapPath(imagePath);
        fragment.navigate2(action);
    }

    @Override
    public void onResult(String result, String imagePath) {
        // View.post queues showResult on the view's UI thread, where the text update and
        // navigation run.
        fragment.resultText.post(() -> showResult(result, imagePath));
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
    }

    @Override
    public void onError(String message) {
        // resultText is null until the fragment's view has been created, so an error arriving
        // before then is dropped.
        if (fragment.resultText != null) {
            fragment.resultText.setText(message);
        }
    }
}
