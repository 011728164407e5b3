/*
 * Binds the VIN and keyboard buttons in the view built by AddVehicleBaseFragment and sends their
 * clicks to this fragment, which registers itself as the click listener. The buttons are looked up
 * in onCreateView and wired in onViewCreated, which the fragment lifecycle runs afterwards, so the
 * fields are set before any listener is attached.
 */
package com.obmenix.catchapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmenix.dekraopelapp.R;

public class AddVehicleFragment extends AddVehicleBaseFragment {

    private final String tag = getClass().getName();

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // vinButton and keyboardButton are inherited fields. They must be found in the view that
        // super returned, because the base class does the inflating.
        vinButton = view.findViewById(R.id.btnVin);
        keyboardButton = view.findViewById(R.id.btnKeyboard);

        return view;
    }

    @Override
    public void onViewCreated(
            @NonNull View view, @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        vinButton.setOnClickListener(this);
        keyboardButton.setOnClickListener(this);
    }

}
