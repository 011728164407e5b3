/*
 * Shows a camera preview with a scanning box and feeds frames to an analyzer that reports
 * recognised VIN text to ScanResultListener. Setup waits until the preview has been laid out, then
 * wires the overlay's geometry into the analyzer. A one-shot layout listener sets the initial
 * ratios, and the overlay's size callback keeps them current. A switch, saved in shared
 * preferences, turns the analyzer's processor on or off.
 */
package com.obmenix.catchapp.ui.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.camera.view.PreviewView;

import com.obmenix.catchapp.vin.ScannerOverlay;
import com.obmenix.catchapp.vin.VinCamera;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.ImageAnalyzer;
import com.synevik.library.ServiceLocator;

public class VinScannerFragment extends BaseFragment {
    private SharedPreferences prefs;
    private final String tag2 = VinScannerFragment.class.getName();
    /**
     * Preference key for the ignore-whitespaces switch; it defaults to off when unset.
     */
    private final String keyIgnoreWhitespaces = "KEY_IGNORE_WHITESPACES";
    private PreviewView previewView;
    ScannerOverlay scannerOverlay;
    TextView resultText;
    private SwitchCompat ignoreWhitespaceSwitch;

    public VinScannerFragment() {
    }

    private void startScanner() {
        VinCamera camera = new VinCamera(this);

        scannerOverlay.setBoxRatio(0.25f);
        scannerOverlay.setScanMarginPercent(0.1f);

        ImageAnalyzer scanner = new ImageAnalyzer(new ScanResultListener(this));

        boolean ignoreWhitespaces = prefs.getBoolean(keyIgnoreWhitespaces, false);

        // The switch is set before its listener is attached, so restoring the saved value does not
        // write it back.
        ignoreWhitespaceSwitch.setChecked(ignoreWhitespaces);
        scanner.setProcessorEnabled(ignoreWhitespaces);
        // The listener captures this scanner instance, so toggling the switch reaches the running
        // analyzer.
        ignoreWhitespaceSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                onIgnoreWhitespacesChanged(scanner, buttonView, isChecked));

        // Gives the analyzer the overlay's pixel size and view ratios each time the overlay
        // reports a size change.
        scannerOverlay.setOnViewSizeChanged((width, height, wView, hView) -> {
            scanner.setWidth(width);
            scanner.setHeight(height);
            scanner.setRatioWidth(wView);
            scanner.setRatioHeight(hView);
            return null;
        });

        // Supplies the ratios after the first layout pass; OverlayLayoutListener then removes
        // itself.
        scannerOverlay.getViewTreeObserver().addOnGlobalLayoutListener(
                new OverlayLayoutListener(this, scanner));

        camera.startCamera(scanner, previewView, this);
    }

    private void onIgnoreWhitespacesChanged(ImageAnalyzer scanner,
                                            CompoundButton buttonView,
                                            boolean isChecked) {
        prefs.edit().putBoolean(keyIgnoreWhitespaces, isChecked).apply();
        scanner.setProcessorEnabled(isChecked);
    }

    @Override
    protected int getNavigationItemId() {
        return 8;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vin_scanner, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // startScanner reads prefs and all the view fields, so they are assigned before it is
        // posted.
        prefs = ServiceLocator.getInstance().getPreferences();

        previewView = view.findViewById(R.id.view_finder);
        scannerOverlay = view.findViewById(R.id.overlay);
        resultText = view.findViewById(R.id.tvResult);
        ignoreWhitespaceSwitch = view.findViewById(R.id.scIgnoreWhitespaces);

        // Wait for the views to be properly laid out
        previewView.post(this::startScanner);
    }
}
