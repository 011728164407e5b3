/*
 * Shows a non-cancelable dialog that asks a view model to decode a VIN and then shows the result,
 * an explanation or an error. newInstance packs the VIN, the vehicle key and a flag into the
 * arguments, and onCreateView inflates the layout and styles the dialog. onViewCreated then wires
 * the views, observes the view model's decodeResult, and starts the decode from those arguments.
 * Each emitted resource goes through bindState, which chooses which of the progress bar, list and
 * explanation text is visible. The OK button dismisses the dialog.
 */
package com.synevik.library;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.obmenix.catchapp.network.common.StatusCode;
import com.obmenix.catchapp.network.model.vehicle.vin.DecodeInfo;
import com.obmenix.dekraopelapp.R;

public class VinDecodingDialog extends DialogFragment {
    /**
     * A fixed string, not derived from the class name, that callers can use to tag or find this
     * fragment.
     */
    public static final String TAG = "com.synevik.library.f04";

    public VinDecodingDialog() {
    }

    /**
     * A null VIN or key is left out of the bundle, so reading it later yields null. The flag is
     * always stored.
     */
    public static VinDecodingDialog newInstance(@Nullable String vehicleKey, @Nullable String vin,
                                                boolean decodeOnly) {
        VinDecodingDialog fragment = new VinDecodingDialog();
        Bundle args = new Bundle();

        if (vin != null) {
            args.putString("vin", vin);
        }
        if (vehicleKey != null) {
            args.putString("vehicleId", vehicleKey);
        }
        args.putBoolean("decodeOnly", decodeOnly);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_vin_decoding, container, false);

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back presses and outside taps can't close the dialog, which leaves the OK button to
            // close it.
            dialog.setCancelable(false);
            WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
            windowParams.windowAnimations = R.style.FragmentDialog;
        }

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recycler = view.findViewById(R.id.recycler);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        Button btnOk = view.findViewById(R.id.btnOk);
        TextView tvExplanation = view.findViewById(R.id.tvExplanation);

        DecodeResultAdapter decodeResultAdapter = new DecodeResultAdapter();
        recycler.setAdapter(decodeResultAdapter);

        // Scoped to this fragment, so the view model and its result outlive a recreation of the
        // view.
        VinDecodingViewModel viewModel = new ViewModelProvider(this).get(VinDecodingViewModel.class);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so
        // bindState never touches views that are gone.
        viewModel.decodeResult
                .observe(
                        getViewLifecycleOwner(), resource ->
                                bindState(progressBar, recycler, tvExplanation, decodeResultAdapter,
                                        viewModel, resource));

        // This block runs on every view creation, so decode is requested again after the view is
        // recreated. Without arguments, no decode is requested.
        Bundle args = getArguments();
        if (args != null) {
            String vin = args.getString("vin");
            String vehicleId = args.getString("vehicleId");
            boolean needSave = args.getBoolean("decodeOnly");

            viewModel.decode(vehicleId, vin, needSave);
        }

        btnOk.setOnClickListener(this::onDismissClicked);
    }

    /**
     * Once loading has ended there are three outcomes. Status 1 with data shows the list. Status 1
     * without data and without a network error shows the explanation with its current text. Every
     * other case shows the message for the error code.
     */
    private static void bindState(ProgressBar progressBar,
                                  RecyclerView recycler,
                                  TextView tvExplanation,
                                  DecodeResultAdapter decodeResultAdapter,
                                  VinDecodingViewModel viewModel,
                                  Resource2 resource) {
        // While loading, only the progress bar is visible.
        if (resource.isLoading()) {
            progressBar.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
            tvExplanation.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);

            if (resource.getStatus() == 1) {
                if (resource.getData() != null) {
                    recycler.setVisibility(View.VISIBLE);
                    tvExplanation.setVisibility(View.GONE);
                    decodeResultAdapter.setDecodeInfo((DecodeInfo) resource.getData());
                    return;
                } else {
                    // For example, status 1 with no data and a network error skips this branch and
                    // falls through to the error message path.
                    boolean isNetworkError = viewModel.isNetworkError();
                    if (!isNetworkError) {
                        recycler.setVisibility(View.GONE);
                        tvExplanation.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }

            // Reached by any status other than 1, or by status 1 with no data and a network error.
            String errorMessage = StatusCode.getMessage(resource.getErrorCode());

            tvExplanation.setVisibility(View.VISIBLE);
            tvExplanation.setText(errorMessage);
            recycler.setVisibility(View.GONE);
        }
    }

    private void onDismissClicked(View view) {
        // Allows dismissal even after the fragment's state has been saved, where plain dismiss
        // would throw.
        dismissAllowingStateLoss();
    }
}
