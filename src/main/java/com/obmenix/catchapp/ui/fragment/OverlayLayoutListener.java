/*
 * Runs once, after the scanner overlay's first layout pass, and copies the overlay's width and
 * height percentages into the image analyzer as its ratio width and height.
 */
package com.obmenix.catchapp.ui.fragment;

import android.view.ViewTreeObserver;

import com.synevik.library.ImageAnalyzer;

class OverlayLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final VinScannerFragment fragment;
    final ImageAnalyzer scanner;

    OverlayLayoutListener(VinScannerFragment fragment, ImageAnalyzer scanner) {
        this.fragment = fragment;
        this.scanner = scanner;
    }

    @Override
    public void onGlobalLayout() {
        // The listener unregisters itself first so it fires only once; later size changes reach
        // the analyzer through the overlay's size callback set in VinScannerFragment.
        fragment.scannerOverlay.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // Get the layout dimensions
        scanner.setRatioWidth(fragment.scannerOverlay.getWidthPercent());
        scanner.setRatioHeight(fragment.scannerOverlay.getHeightPercent());
    }
}
