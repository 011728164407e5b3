package com.obmenix.catchapp.ui.fragment;

import android.graphics.Bitmap;

import com.synevik.library.a04;

/**
 * Gets scanner events and shows them in the scanner fragment's views.
 */
class ScanResultListener implements a04.a {
    final VinScannerFragment fragment;

    ScanResultListener(VinScannerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows the result and then goes straight to the new vehicle screen with the VIN and image
     * path.
     */
    private void showResult(String v, String imagePath) {
        fragment.resultText.setText(v);
        VinScannerFragmentDirections.ActionToNewVehicle action = VinScannerFragmentDirections.actionToNewVehicle();
        action.setVin(v).setBitmapPath(imagePath);
        fragment.navigate2(action);
    }

    @Override
    public void a(String result, String imagePath) {
        // Posted because the scanner may report from a camera thread, and views and navigation
        // need the UI thread.
        fragment.resultText.post(() -> showResult(result, imagePath));
    }

    @Override
    public void c(Bitmap bitmap) {
    }

    @Override
    public void b(String message) {
        // Unlike a(), this sets the text on the calling thread and only checks that the view
        // exists.
        if (fragment.resultText != null) {
            fragment.resultText.setText(message);
        }
    }
}
