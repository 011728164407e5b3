package com.obmenix.catchapp.ui.fragment;

import android.view.ViewTreeObserver;

import com.synevik.library.a04;

/**
 * Hands the overlay's percentage sizes to the scanner once the first layout is done.
 */
class OverlayLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final VinScannerFragment fragment;
    final a04 scanner;

    OverlayLayoutListener(VinScannerFragment fragment, a04 scanner) {
        this.fragment = fragment;
        this.scanner = scanner;
    }

    @Override
    public void onGlobalLayout() {
        // Removed at once so the values are sent only once and do not run again on every later
        // layout.
        fragment.scannerOverlay.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // Get the layout dimensions
        scanner.h(fragment.scannerOverlay.getWidthPercent());
        scanner.f(fragment.scannerOverlay.getHeightPercent());
    }
}
