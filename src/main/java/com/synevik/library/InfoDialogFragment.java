/*
 * Shows a dialog with the app version and the device's manufacturer, model and Android release,
 * along with an OK button.
 */
package com.synevik.library;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.obmenix.dekraopelapp.R;

/**
 * About this installation, as support asks for it: the app's version and the device.
 */
public class InfoDialogFragment extends DialogFragment {
    public static final String TAG = InfoDialogFragment.class.getName();

    public static InfoDialogFragment create() {
        return new InfoDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The version number is fixed text here. The message reads as the version label and
        // 3.5.10, then a line with manufacturer, model and "(Android x)".
        String info = String.format("%s 3.5.10\n%s %s (Android %s)", getString(R.string.application_version),
                Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE);
        // A null click listener leaves the OK button to close the dialog with no other effect.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.info)
                .setMessage(info)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
