/*
 * Builds an alert dialog for editing a vehicle's VIN and for starting a priced VIN decode from the
 * field's end icon. The input is upper-cased, and a TextWatcher shows the end icon only while the
 * trimmed text has 17 characters. Save passes the trimmed VIN to onVinSaved. The end icon looks up
 * the decode price on the disk IO executor, then shows a confirmation on the main thread whose
 * accept sends the text to onVinEntered.
 */
package com.synevik.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obmenix.catchapp.db.entity.ProcessingFeatureEntity;
import com.obmenix.catchapp.db.entity.VehicleEntity;
import com.obmenix.catchapp.util.KeyboardEventListener;
import com.obmenix.dekraopelapp.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class VinEditDialog extends MaterialAlertDialogBuilder {
    private final String tag = getClass().getName();

    private final TextInputEditText vinInput;

    private final TextInputLayout vinLayout;

    public VinEditDialog(@NonNull Context context, VehicleEntity vehicle, VinListener listener) {
        super(context);
        Log.d(tag, "constructor()");
        final FeaturePriceRepository featurePriceRepository = ServiceLocator.getInstance().createFeaturePriceRepository();
        // getDatabaseHelper supplies the AppExecutors used below for the background lookup and the
        // hand-off to the main thread.
        final AppExecutors executors = ServiceLocator.getInstance().getDatabaseHelper();
        final LayoutInflater inflater = LayoutInflater.from(context);
        final TextView titleView = (TextView) inflater.inflate(R.layout.dialog_custom_title, null);
        titleView.setText(R.string.title);
        setCustomTitle(titleView);
        final View root = inflater.inflate(R.layout.dialog_edit_vehicle, null);
        setView(root);
        setCancelable(true);
        vinInput = root.findViewById(R.id.etTitle);
        vinLayout = root.findViewById(R.id.tilTitle);
        final List<InputFilter> filters = new ArrayList<>();
        filters.add(new InputFilter.AllCaps());
        if ("mainbrand".equals("altbrand")) {
            filters.add(new InputFilter.LengthFilter(17));
        }
        AppHelpers.addInputFilters(vinInput, filters.toArray(new InputFilter[0]));
        // vinWatcher is a field initializer, so it is already set here even though it is declared
        // after the constructor.
        vinInput.addTextChangedListener(vinWatcher);
        setOnDismissListener(dialog -> {
            vinInput.removeTextChangedListener(vinWatcher);
        });
        // Set after the watcher is attached, so the end icon already matches the stored VIN's
        // length.
        vinInput.setText(vehicle.getVin());

        setPositiveButton(R.string.save, (dialog, id) -> {
            KeyboardEventListener.hideSoftInput(context, vinInput);
            // Blank or whitespace-only text is not saved, though the button still dismisses the
            // dialog.
            if (listener != null && vinInput.getText() != null &&
                    !vinInput.getText().toString().trim().isEmpty()) {
                listener.onVinSaved(String.valueOf(vinInput.getText()).trim());
            }
        });

        setNegativeButton(R.string.cancel, (dialog, id) -> {
            KeyboardEventListener.hideSoftInput(context, vinInput);
        });
        // Looks up the decode price in the background, then asks for confirmation on the main thread.
        vinLayout.setEndIconOnClickListener(v -> {
            executors.getDiskIO().execute(() -> {
                final DecimalFormat df = new DecimalFormat("0.##");
                final ProcessingFeatureEntity feature = featurePriceRepository.getFeature("decodeVin", "DEFAULT_PROFILE_ID");
                // Falls back to "1" when no decodeVin feature is stored for the default profile.
                String price = "1";
                if (feature != null) {
                    // The "0.##" pattern drops trailing zeros and rounds to two decimals: 3.0
                    // gives "3", 2.5 gives "2.5" and 1.256 gives "1.26".
                    price = df.format(BigDecimal.valueOf(feature.getPrice()));
                }
                final String title = getContext().getString(R.string.vin_decode);
                final String text = String.format(getContext().getString(R.string.do_you_want_to_decode_vin), price);
                // The confirmation dialog is shown from the main thread, because this code runs on
                // a background executor.
                executors.getMainThread().execute(() -> showConfirmDialog(context, title, text, listener));
            });

        });
    }

    private final TextWatcher vinWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        public void afterTextChanged(Editable editable) {
            final String vin = editable.toString().trim();
            // Leading and trailing spaces are ignored, so 17 characters followed by a space still
            // show the icon.
            vinLayout.setEndIconVisible(vin.length() == 17);
        }
    };

    private void submitVin(VinListener listener) {
        // Sends the text untrimmed, unlike the save button, and sends nothing when it is empty.
        final String vin = vinInput.getText().toString();
        if (listener != null && !vin.isEmpty()) {
            listener.onVinEntered(vin);
        }
    }

    private void showConfirmDialog(Context context, String title, String message,
                                   VinListener listener) {
        new MessageDialog(context, title, message, () -> submitVin(listener)).show();
    }

    public interface VinListener {
        void onVinEntered(String vin);

        void onVinSaved(String vin);
    }
}
